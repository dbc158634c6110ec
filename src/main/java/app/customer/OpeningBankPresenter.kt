/*
 * Searches opening banks by name in pages of 20 and shows a non-null OpeningBankBean in the
 * OpeningBankView. On a server failure onFail only toasts and makes no view call, so the view
 * keeps its current state.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.OpeningBankBean
import view.OpeningBankView
import base.BasePresenter

class OpeningBankPresenter : BasePresenter<OpeningBankView>() {

    fun loadOpeningBanks(bankName: String?, page: Int?, showLoading: Boolean = true) {
        val params = linkedMapOf<String, Any?>()
        // A null bankName or page still goes into the map as a null entry. showLoading only
        // controls hideLoading and the network-error display.
        params["bankName"] = bankName
        params["page"] = page
        params["pageSize"] = 20
        CustomerApi.loadOpeningBanks(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<OpeningBankBean>() {
                override fun onComplete() {
                    if (showLoading) mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    ToastUtils.showShort(message)
                }

                override fun onNetworkError() {
                    if (showLoading) mView?.showNetworkError()
                }

                override fun onSuccess(code: String, bean: OpeningBankBean?) {
                    mView?.showOpeningBanks(bean ?: return)
                }
            })
    }
}
