/*
 * Requests version information with an empty parameter map and passes a non-null VersionUpdateBean
 * to the SettingView's showVersionUpdate. Fail, complete and network-error callbacks are empty, so
 * the check is silent unless a bean arrives. A null bean returns early and leaves the view
 * untouched.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.galvivia.customer.bean.VersionUpdateBean
import view.SettingView
import base.BasePresenter

class AppVersionPresenter : BasePresenter<SettingView>() {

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
