/*
 * Loads the details of one trade by its orderTxnId and shows a non-null TradeInfoBean in the
 * TradeInfoView. Loading is hidden in onComplete, and network errors are passed to the view.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.TradeInfoBean
import view.TradeInfoView
import base.BasePresenter

class TradeInfoPresenter : BasePresenter<TradeInfoView>() {

    fun loadTradeInfo(orderTxnId: String) {
        val params = linkedMapOf<String, Any?>()
        params["orderTxnId"] = orderTxnId
        CustomerApi.loadTradeInfo(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<TradeInfoBean>() {
                override fun onComplete() {
                    mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    // Only the message is toasted; no error state is passed to the view.
                    ToastUtils.showShort(message)
                }

                override fun onNetworkError() {
                    mView?.showNetworkError()
                }

                override fun onSuccess(code: String, bean: TradeInfoBean?) {
                    // If the bean is null, onSuccess returns early and the view keeps whatever it
                    // showed before.
                    mView?.showTradeInfo(bean ?: return)
                }
            })
    }
}
