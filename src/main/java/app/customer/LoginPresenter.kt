/*
 * Logs a customer in by mobile and password, and also offers a silent version check. On a
 * successful login response the account is remembered and the token and customer fields from
 * LoginBean are handed to UserManager.saveCustomer. Only then is UserManager.isLoggedIn()
 * consulted, to choose between notifying the LoginView and toasting a failure. The version check
 * sends an empty request, and its only visible effect is showVersionUpdate for a non-null bean.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.LoginBean
import com.galvivia.customer.bean.VersionUpdateBean
import view.LoginView
import user.UserManager
import base.BasePresenter

class LoginPresenter : BasePresenter<LoginView>() {

    fun login(mobile: String, password: String) {
        val params = linkedMapOf<String, Any?>()
        params["mobile"] = mobile
        params["password"] = password
        CustomerApi.login(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<LoginBean>() {
                override fun onComplete() {
                    mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    ToastUtils.showShort(message)
                }

                override fun onNetworkError() {
                    mView?.showNetworkError()
                }

                override fun onSuccess(code: String, bean: LoginBean?) {
                    // 记住登录账号
                    UserManager.loginPrefs().put("key_logged_account", mobile)
                    UserManager.saveCustomer(
                        token = bean?.token,
                        userId = bean?.customerInfo?.customerId,
                        mobile = bean?.customerInfo?.mobile,
                        examineState = bean?.customerInfo?.examineState,
                        bankState = bean?.customerInfo?.bankState,
                        bindState = bean?.customerInfo?.bindState,
                    )
                    // Each field is read with safe calls, so a null bean or customerInfo passes
                    // nulls to saveCustomer. This check, not the success of the request, decides
                    // whether onLoginSuccess is called.
                    if (UserManager.isLoggedIn()) {
                        mView?.onLoginSuccess()
                    } else {
                        ToastUtils.showShort("登录失败，请重试")
                    }
                }
            })
    }

    fun checkVersion() {
        val params = linkedMapOf<String, Any?>()
        CustomerApi.checkVersion(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<VersionUpdateBean>() {
                override fun onFail(code: String, message: String) {
                }

                override fun onSuccess(code: String, data: VersionUpdateBean?) {
                    mView?.showVersionUpdate(data ?: return)
                }

                override fun onComplete() {
                }

                override fun onNetworkError() {
                }
            })
    }
}
