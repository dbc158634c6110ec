/*
 * Loads device information for the user id in UserSession and passes it to the view. Loading is
 * shown around the request and any error message is toasted.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import app.net.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.DeviceInfoBean
import app.view.DeviceManageView
import app.session.UserSession
import app.mvp.BasePresenter
import java.util.LinkedHashMap

class DeviceInfoPresenter : BasePresenter<DeviceManageView?>() {

    fun loadDeviceInfo() {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["id"] = UserSession.getUserId()
        CustomerApi.getDeviceInfo(
            RequestBuilder.buildRequestBody(map),
            object : ResultObserver<DeviceInfoBean?>() {
                override fun onStart() {
                    currentView?.showLoading()
                }

                override fun onSuccess(messageCode: String?, bean: DeviceInfoBean?) {
                    // A null body skips showDeviceInfo, so the view keeps whatever it showed
                    // before.
                    currentView?.showDeviceInfo(bean ?: return)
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
