/*
 * Drives the forgotten-password flow: it requests an SMS code for a mobile number, then resets the
 * password with that code. Each call puts its fields into an insertion-ordered map, turns the map
 * into a request body with RequestBuilder and hands it to CustomerApi. The observer shows loading
 * on start, hides it on complete and toasts the error message on failure. The view is reached
 * through currentView?, so any callback does nothing while currentView is null.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import app.net.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import app.view.ForgetPasswordView
import app.mvp.BasePresenter
import java.util.LinkedHashMap

class AccountPresenter : BasePresenter<ForgetPasswordView?>() {

    fun sendSmsCode(mobile: String?) {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["mobile"] = mobile
        map["type"] = "5"
        CustomerApi.sendSmsCode(RequestBuilder.buildRequestBody(map), object : ResultObserver<Any?>() {
            override fun onStart() {
                currentView?.showLoading()
            }

            override fun onSuccess(responseCode: String?, data: Any?) {
                ToastUtils.showShort("发送成功")
                // The view's countdown starts only after a successful send; an error leaves it
                // untouched.
                currentView?.startCountdown()
            }

            override fun onError(errorMessage: String?, responseCode: String?) {
                ToastUtils.showShort(errorMessage)
            }

            override fun onComplete() {
                currentView?.hideLoading()
            }
        })
    }


    fun resetPassword(mobile: String?, code: String?, nPassword: String?, cnPassword: String?) {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["mobile"] = mobile
        map["code"] = code
        map["nPassword"] = nPassword
        // Both new-password fields are sent exactly as given; this method does not check that they
        // match.
        map["cnPassword"] = cnPassword
        map["type"] = "5"
        CustomerApi.resetPassword(RequestBuilder.buildRequestBody(map), object : ResultObserver<Any?>() {
            override fun onStart() {
                currentView?.showLoading()
            }

            override fun onSuccess(responseCode: String?, data: Any?) {
                ToastUtils.showShort("密码修改成功")
                currentView?.onResetSuccess()
            }

            override fun onError(errorMessage: String?, responseCode: String?) {
                ToastUtils.showShort(errorMessage)
            }

            override fun onComplete() {
                currentView?.hideLoading()
            }
        })
    }
}
