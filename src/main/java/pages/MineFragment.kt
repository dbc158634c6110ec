/*
 * Loads the profile through MinePresenter when the view is created, on pull to refresh and each
 * time the tab is shown again after being hidden. showMine writes the name, the mobile and
 * customer-number line, and the authentication icon. Each tappable view starts one activity
 * through open; the terminal entry uses the cached bind state to choose between managing and
 * adding. Loading dialogs go to the host activity if it is a BaseView.
 */
package pages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RefreshPageBinding
import app.customer.MinePresenter
import base.BaseView
import com.galvivia.customer.R
import com.galvivia.customer.bean.MineBean
import com.galvivia.customer.ui.activity.CustomerAuthActivity
import com.galvivia.customer.ui.activity.DeviceAddActivity
import com.galvivia.customer.ui.activity.DeviceManageActivity
import com.galvivia.customer.ui.activity.LivingVerifyActivity
import com.galvivia.customer.ui.activity.MsgNotifyActivity
import com.galvivia.customer.ui.activity.MyBankCardActivity
import com.galvivia.customer.ui.activity.SettingActivity
import com.galvivia.customer.ui.activity.TradeRecordActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import user.UserManager
import view.MineView

/**
 * 我的: the customer's name, mobile, customer number and authentication icon, and the entries to
 * the customer's screens (the terminal entry adds one while none is bound). Shown again, it reloads quietly.
 */
class MineFragment : Fragment(), MineView, OnRefreshListener {
    private var _binding: RefreshPageBinding? = null
    private val binding get() = _binding!!

    private val presenter = MinePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RefreshPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the first load so its answer has a view to reach.
        presenter.attachView(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.backImage.setOnClickListener { open(LivingVerifyActivity::class.java) }
        binding.actionImage.setOnClickListener { open(CustomerAuthActivity::class.java) }
        binding.balanceText.setOnClickListener { open(MyBankCardActivity::class.java) }
        binding.dateText.setOnClickListener {
            // Only "0" opens DeviceAddActivity; any other value, a null one included, opens
            // DeviceManageActivity.
            val bound = UserManager.customerPrefs().getString("key_bind_state") != "0"
            open(if (bound) DeviceManageActivity::class.java else DeviceAddActivity::class.java)
        }
        binding.amountText.setOnClickListener { open(TradeRecordActivity::class.java) }
        binding.statusText.setOnClickListener { open(MsgNotifyActivity::class.java) }
        binding.remarkText.setOnClickListener { open(SettingActivity::class.java) }
        // The first load leaves out the false argument that refresh and re-show pass.
        presenter.loadMine()
    }

    /**
     * Called only when a transaction hides or shows this fragment, not when it is first added, so
     * only a re-shown tab reloads.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.loadMine(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, since showMine and onLoadError write to it.
        presenter.detachView()
        _binding = null
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadMine(false)
    }

    override fun showMine(bean: MineBean) {
        binding.refreshLayout.finishRefresh()
        binding.titleText.text = bean.realNameFormat
        // A null mobile or customer number is shown as empty text in the format.
        binding.subtitleText.text = getString(R.string.main_mine_account, bean.mobile.orEmpty(), bean.customerNo.orEmpty())
        binding.actionImage.setImageResource(bean.authenticationRes)
    }

    override fun onLoadError() {
        // Marks the refresh failed; the profile already shown stays as it was.
        binding.refreshLayout.finishRefresh(false)
    }

    private fun open(page: Class<*>) {
        // requireContext throws once the fragment is detached.
        startActivity(Intent(requireContext(), page))
    }

    override fun showLoadingDialog(hint: String) {
        (activity as? BaseView)?.showLoadingDialog(hint)
    }

    override fun dismissLoadingDialog() {
        (activity as? BaseView)?.dismissLoadingDialog()
    }
}
