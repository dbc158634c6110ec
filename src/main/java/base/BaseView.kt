package base

import app.net.ResultObserver
import com.blankj.utilcode.util.ToastUtils

/**
 * What every screen offers its presenter: the loading dialog (BaseActivity implements the first two) and the
 * network-error notice. The other names are the ones the presenters call.
 */
interface BaseView {
    fun showLoadingDialog(hint: String)

    fun dismissLoadingDialog()

    /**
     * The hint defaults to empty; all three loading names reach the same two dialog methods.
     */
    fun showLoading(hint: String = "") = showLoadingDialog(hint)

    fun hideLoading() = dismissLoadingDialog()

    fun dismissLoading() = dismissLoadingDialog()

    fun showNetworkError() = ToastUtils.showShort(ResultObserver.NETWORK_ERROR)
}
