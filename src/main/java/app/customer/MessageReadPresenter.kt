/*
 * Marks a message as read by sending its id, its type and the current user id as targetId to
 * CustomerApi.markMessageRead.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import user.UserManager
import base.BasePresenter

class MessageReadPresenter : BasePresenter<Any>() {
    fun markMessageRead(messageId: String, type: String) {
        val params = linkedMapOf<String, Any?>()
        params["messageId"] = messageId
        params["type"] = type
        params["targetId"] = UserManager.userId()
        CustomerApi.markMessageRead(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<Any>() {
                override fun onFail(code: String, message: String) {
                }

                override fun onSuccess(code: String, data: Any?) {
                }

                override fun onComplete() {
                }

                override fun onNetworkError() {
                }
            })
    }
}
