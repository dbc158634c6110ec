/*
 * Drives the registration screen: sendSmsCode asks the server to send a code to a mobile, and
 * register submits the mobile, that code and both password fields. Both calls share the same
 * handling. They hide loading on completion, toast server messages on failure and report network
 * errors to the RegisterView. On success they toast a fixed text before calling the matching view
 * callback.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import view.RegisterView
import base.BasePresenter

class RegisterPresenter : BasePresenter<RegisterView>() {

    fun register(mobile: String, code: String, firPassword: String, password: String) {
        val params = linkedMapOf<String, Any?>()
        params["mobile"] = mobile
        params["code"] = code
        params["firPassword"] = firPassword
        params["password"] = password
        // type and registerSource are fixed at "1". firPassword and password are passed on as
        // given, and the two are not compared here.
        params["type"] = "1"
        params["registerSource"] = "1"
        CustomerApi.register(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<Any>() {
                override fun onComplete() {
                    mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    ToastUtils.showShort(message)
                }

                override fun onNetworkError() {
                    mView?.showNetworkError()
                }

                override fun onSuccess(code: String, data: Any?) {
                    ToastUtils.showShort("注册成功")
                    mView?.onRegisterSuccess()
                }
            })
    }

    fun sendSmsCode(mobile: String) {
        val params = linkedMapOf<String, Any?>()
        params["mobile"] = mobile
        // The SMS request also sends type "1". The server's reply data is not read; success alone
        // leads to onSmsSent.
        params["type"] = "1"
        CustomerApi.sendSmsCode(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<Any>() {
                override fun onComplete() {
                    mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    ToastUtils.showShort(message)
                }

                override fun onNetworkError() {
                    mView?.showNetworkError()
                }

                override fun onSuccess(code: String, data: Any?) {
                    ToastUtils.showShort("发送成功")
                    mView?.onSmsSent()
                }
            })
    }
}
