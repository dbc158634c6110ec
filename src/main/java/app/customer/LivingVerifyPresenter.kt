/*
 * Loads the verify state and the verify data for LivingVerifyView. Both calls send only the
 * UserSession user id, show loading around the request, toast errors and pass non-null bodies to
 * the view. loadVerifyState also refreshes key_ocr_state in UserSession.cache, the same entry
 * HomePresenter.loadHome writes.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import app.net.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.LivingVerifyBean
import com.galvivia.customer.bean.LivingVerifyStateBean
import app.view.LivingVerifyView
import app.session.UserSession
import app.mvp.BasePresenter
import java.util.LinkedHashMap

class LivingVerifyPresenter : BasePresenter<LivingVerifyView?>() {

    fun loadVerifyState() {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["id"] = UserSession.getUserId()
        CustomerApi.getVerifyState(
            RequestBuilder.buildRequestBody(map),
            object : ResultObserver<LivingVerifyStateBean?>() {
                override fun onStart() {
                    currentView?.showLoading()
                }

                override fun onSuccess(
                    messageCode: String?,
                    bean: LivingVerifyStateBean?
                ) {
                    // The cache write happens before the null check. A null body therefore passes
                    // null for key_ocr_state, and then showVerifyState is skipped.
                    UserSession.cache.put(
                        "key_ocr_state",
                        bean?.ocrState
                    )
                    currentView?.showVerifyState(bean ?: return)
                }

                override fun onError(message: String?, responseCode: String?) {
                    ToastUtils.showShort(message)
                }

                override fun onComplete() {
                    currentView?.hideLoading()
                }
            })
    }

    /**
     * loadVerify is independent of loadVerifyState: it sends its own request and does not touch
     * the cache.
     */
    fun loadVerify() {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["id"] = UserSession.getUserId()
        CustomerApi.getVerify(RequestBuilder.buildRequestBody(map), object : ResultObserver<LivingVerifyBean?>() {
            override fun onStart() {
                currentView?.showLoading()
            }

            override fun onSuccess(messageCode: String?, bean: LivingVerifyBean?) {
                currentView?.showVerify(bean ?: return)
            }

            override fun onError(message: String?, responseCode: String?) {
                ToastUtils.showShort(message)
            }

            override fun onComplete() {
                currentView?.hideLoading()
            }
        })
    }
}
