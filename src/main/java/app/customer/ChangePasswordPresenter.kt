/*
 * Sends the old password, the new password and the current user id to CustomerApi.changePassword,
 * then reports the outcome to the ModifyPasswordView. Server failures are only toasted, while
 * loading and network errors go through the view.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import view.ModifyPasswordView
import user.UserManager
import base.BasePresenter

class ChangePasswordPresenter : BasePresenter<ModifyPasswordView>() {

    fun changePassword(oldPassword: String, newPassword: String) {
        val params = linkedMapOf<String, Any?>()
        params["oldPassword"] = oldPassword
        params["newPassword"] = newPassword
        params["id"] = UserManager.userId()
        CustomerApi.changePassword(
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

                // The response payload is ignored; any successful reply toasts a fixed message and
                // then calls onPasswordChanged.
                override fun onSuccess(code: String, data: Any?) {
                    ToastUtils.showShort("修改成功")
                    mView?.onPasswordChanged()
                }
            })
    }
}
