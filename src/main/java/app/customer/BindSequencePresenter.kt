/*
 * Binds a device sequence to the user id from UserSession through CustomerApi. Loading is shown
 * around the request and any error message is toasted.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import app.net.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import app.view.DeviceAddView
import app.session.UserSession
import app.mvp.BasePresenter
import java.util.LinkedHashMap

class BindSequencePresenter : BasePresenter<DeviceAddView?>() {

    fun bindSequence(sequence: String?) {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["sequence"] = sequence
        // The user id is read from UserSession when bindSequence is called, not when the response
        // arrives.
        map["id"] = UserSession.getUserId()
        CustomerApi.bindSequence(RequestBuilder.buildRequestBody(map), object : ResultObserver<Any?>() {
            override fun onStart() {
                currentView?.showLoading()
            }

            // Success ignores the response body: a toast, the cached bind state and bindSuccess.
            override fun onSuccess(responseCode: String?, data: Any?) {
                ToastUtils.showShort("绑定成功")
                // "1" is written under the same key that HomePresenter.loadHome fills from the
                // server's bindState, but this write goes through customerPrefs() rather than
                // UserSession.cache.
                UserSession.customerPrefs().put("key_bind_state", "1")
                currentView?.bindSuccess()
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
