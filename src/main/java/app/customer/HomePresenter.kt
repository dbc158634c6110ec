/*
 * Loads home-screen data and reports messages as read. loadHome copies four state flags from the
 * response into UserSession.cache before showing the result; LivingVerifyPresenter also writes
 * key_ocr_state into the same cache. readMessage sends its report and ignores the outcome.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import app.net.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.HomeBean
import app.view.HomeView
import app.session.UserSession
import app.mvp.BasePresenter
import java.util.LinkedHashMap

class HomePresenter : BasePresenter<HomeView?>() {

    /**
     * showLoading defaults to true. Passing false makes a quiet refresh that calls neither
     * showLoading nor hideLoading.
     */
    fun loadHome(showLoading: Boolean = true) {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["id"] = UserSession.getUserId()
        CustomerApi.getHome(
            RequestBuilder.buildRequestBody(map),
            object : ResultObserver<HomeBean?>() {
                override fun onStart() {
                    if (showLoading) {
                        currentView?.showLoading()
                    }
                }

                // The four puts run before the null check. A null body therefore passes null for
                // every key, and then showHome is skipped.
                override fun onSuccess(messageCode: String?, t: HomeBean?) {
                    UserSession.cache.put(
                        "key_examine_state",
                        t?.examineState
                    )
                    UserSession.cache.put(
                        "key_bank_state",
                        t?.bankState
                    )
                    UserSession.cache.put(
                        "key_bind_state",
                        t?.bindState
                    )
                    UserSession.cache.put(
                        "key_ocr_state",
                        t?.ocrState
                    )
                    currentView?.showHome(t ?: return)
                }

                override fun onError(errorMessage: String?, responseCode: String?) {
                    ToastUtils.showShort(errorMessage)
                    // Besides the toast, the view gets showLoadFailed so it can show a failure
                    // state; the other presenters' error paths only toast.
                    currentView?.showLoadFailed()
                }

                override fun onComplete() {
                    if (showLoading) {
                        currentView?.hideLoading()
                    }
                }
            })
    }

    fun readMessage(messageId: String?) {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["messageId"] = messageId
        map["type"] = "1"
        map["targetId"] = UserSession.getUserId()
        // Fire-and-forget: NoOpCallback ignores start, success, error and completion, so the
        // screen gets no feedback either way.
        CustomerApi.readMessage(RequestBuilder.buildRequestBody(map), NoOpCallback())
    }
}
