/*
 * Fetches one page of notifications of a given type for the current user and passes a non-null
 * MsgNotifyBean to the MsgNotifyView. With showLoading false, the request says nothing about
 * loading or network errors. A server failure still toasts and calls onLoadError.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.MsgNotifyBean
import view.MsgNotifyView
import user.UserManager
import base.BasePresenter

class MsgNotifyPresenter : BasePresenter<MsgNotifyView>() {

    fun loadNotifications(page: Int?, type: String?, showLoading: Boolean = true) {
        val params = linkedMapOf<String, Any?>()
        // The page goes under key M and the fixed value 20 under N. The nullable page and type are
        // put into the map as given, including null.
        params["M"] = page
        params["N"] = 20
        params["type"] = type
        params["id"] = UserManager.userId()
        CustomerApi.loadNotifications(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<MsgNotifyBean>() {
                override fun onComplete() {
                    if (showLoading) mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    ToastUtils.showShort(message)
                    mView?.onLoadError()
                }

                override fun onNetworkError() {
                    if (showLoading) mView?.showNetworkError()
                }

                override fun onSuccess(code: String, bean: MsgNotifyBean?) {
                    mView?.showNotifications(bean ?: return)
                }
            })
    }
}
