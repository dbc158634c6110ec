/*
 * Loads the current user's bank cards and binds a new card. Each call builds an ordered parameter
 * map, turns it into a request body with RequestBuilder, and passes it to CustomerApi with a
 * ResultObserver that reports back to the attached BankCardView. Both calls hide loading in
 * onComplete, toast server failure messages and send network errors to the view. Every view call
 * goes through mView?, so a callback that arrives while no view is attached does nothing.
 */
package app.customer

import app.api.CustomerApi
import app.util.RequestBuilder
import callback.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.MyBankCardBean
import view.BankCardView
import user.UserManager
import base.BasePresenter

class BankCardPresenter : BasePresenter<BankCardView>() {

    fun loadBankCards() {
        val params = linkedMapOf<String, Any?>()
        params["id"] = UserManager.userId()
        // The id comes from UserManager and the type is the fixed string "1". Because the map is a
        // LinkedHashMap, the keys keep this insertion order.
        params["type"] = "1"
        CustomerApi.loadBankCards(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<MyBankCardBean>() {
                override fun onComplete() {
                    mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    ToastUtils.showShort(message)
                }

                override fun onNetworkError() {
                    mView?.showNetworkError()
                }

                override fun onSuccess(code: String, bean: MyBankCardBean?) {
                    // A null bean returns from onSuccess before the view is called, so the shown
                    // list stays as it was.
                    mView?.showBankCards(bean ?: return)
                }
            })
    }

    fun bindBankCard(account: String, bankName: String, bankMobile: String) {
        val params = linkedMapOf<String, Any?>()
        params["account"] = account
        params["bankName"] = bankName
        params["bankMobile"] = bankMobile
        params["id"] = UserManager.userId()
        CustomerApi.bindBankCard(
            RequestBuilder.buildRequestBody(params),
            object : ResultObserver<Any>() {
                override fun onComplete() {
                    mView?.hideLoading()
                }

                override fun onFail(code: String, message: String) {
                    // Only the message is toasted; the view gets no fail callback and only loading is
                    // hidden.
                    ToastUtils.showShort(message)
                }

                override fun onNetworkError() {
                    mView?.showNetworkError()
                }

                override fun onSuccess(code: String, data: Any?) {
                    ToastUtils.showShort("修改成功")
                    // The server's data is not read; any successful reply toasts the fixed text
                    // and then calls onBankBound.
                    mView?.onBankBound()
                }
            })
    }
}
