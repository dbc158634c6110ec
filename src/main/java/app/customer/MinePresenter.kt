/*
 * Loads the customer's profile data for the MineView and copies its examine, bank and bind states
 * into UserManager's customer preferences. The showLoading flag allows a quiet refresh: with
 * false, onComplete skips hideLoading and network errors are not shown. Server failures still
 * toast and call onLoadError.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.MineBean
import view.MineView
import user.UserManager
import base.BasePresenter

class MinePresenter : BasePresenter<MineView>() {

    fun loadMine(showLoading: Boolean = true) {
        val params = linkedMapOf<String, Any?>()
        params["id"] = UserManager.userId()
        CustomerApi.loadMine(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<MineBean>() {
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

                override fun onSuccess(code: String, bean: MineBean?) {
                    // 保存最新的审核、银行卡、绑定状态
                    UserManager.customerPrefs().put("key_examine_state", bean?.examineState)
                    UserManager.customerPrefs().put("key_bank_state", bean?.bankState)
                    UserManager.customerPrefs().put("key_bind_state", bean?.bindState)
                    mView?.showMine(bean ?: return)
                }
            })
    }
}
