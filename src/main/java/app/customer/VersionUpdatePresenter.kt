/*
 * Requests version information with an empty parameter map and passes a non-null VersionUpdateBean
 * to the VersionUpdateView. The fail, complete and network-error callbacks are empty, so nothing
 * is shown unless an update bean arrives. A null bean returns before the view is called.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.galvivia.customer.bean.VersionUpdateBean
import view.VersionUpdateView
import base.BasePresenter

class VersionUpdatePresenter : BasePresenter<VersionUpdateView>() {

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
