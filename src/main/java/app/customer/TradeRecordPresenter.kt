/*
 * Loads one page of the current user's trade records, filtered by timeType, and shows a non-null
 * TradeRecordBean in the TradeRecordView. With showLoading false, hideLoading and the
 * network-error view are skipped. A server failure still toasts and calls onLoadError.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.TradeRecordBean
import view.TradeRecordView
import user.UserManager
import base.BasePresenter

class TradeRecordPresenter : BasePresenter<TradeRecordView>() {

    fun loadTradeRecords(timeType: String?, page: Int?, showLoading: Boolean = true) {
        val params = linkedMapOf<String, Any?>()
        params["timeType"] = timeType
        // The page goes under key M and the fixed value 20 under N, next to the timeType filter
        // and the user id.
        params["M"] = page
        params["N"] = 20
        params["id"] = UserManager.userId()
        CustomerApi.loadTradeRecords(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<TradeRecordBean>() {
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

                override fun onSuccess(code: String, bean: TradeRecordBean?) {
                    mView?.showTradeRecords(bean ?: return)
                }
            })
    }
}
