/*
 * Loads the home answer through HomePresenter when the view is created and on pull to refresh.
 * showHome fills the rolling notice list, then shows the first pop-up message or, when there is
 * none, checks the cached approval states for a prompt. A failed load shows a hint line that the
 * next successful load hides. The binding exists only between onCreateView and onDestroyView,
 * where rolling is stopped and the presenter detached before the binding is dropped.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.RollingToolbarBinding
import app.customer.HomePresenter
import app.dialog.CustomerAuthDialog
import app.dialog.MsgDetailDialog
import app.session.UserSession
import app.view.HomeView
import base.BaseView
import com.galvivia.customer.R
import com.galvivia.customer.bean.HomeBean
import com.galvivia.customer.bean.MsgBean
import com.galvivia.customer.bean.MsgConstant
import com.galvivia.customer.ui.activity.MsgDetailsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 首页: notices rolling, the first unread pop-up message, and the authentication prompt while the
 * merchant or its settlement card is not approved.
 */
class HomeFragment : Fragment(), HomeView, OnRefreshListener {
    private var _binding: RollingToolbarBinding? = null
    private val binding get() = _binding!!

    private val presenter = HomePresenter()
    private val noticeAdapter = NoticeAdapter()
    /**
     * Kept so a later load does not open a second prompt while this one is still showing.
     */
    private var authDialog: CustomerAuthDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RollingToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.rollingLayout.setAdapter(noticeAdapter)
        // The first load leaves out the false argument that a refresh passes.
        presenter.loadHome()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rollingLayout.stopRoll()
        presenter.detachView()
        _binding = null
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadHome(false)
    }

    override fun showHome(bean: HomeBean) {
        binding.refreshLayout.finishRefresh()
        // Hides the failure line that showLoadFailed may have shown.
        binding.textFive.visibility = View.GONE
        // An empty notice list shows the placeholder bean ("暂无公告").
        noticeAdapter.notices = bean.noticeList.orEmpty().ifEmpty { listOf(MsgBean()) }
        binding.rollingLayout.stopRoll()
        // Rolling restarts from stopped on each load, and only with two or more rows: a single
        // notice or the placeholder stays still.
        if (noticeAdapter.count > 1) {
            binding.rollingLayout.startRoll()
        }
        // A null or empty popupList falls through to the approval check, so a pop-up and the
        // prompt never come from the same answer.
        val popup = bean.popupList?.firstOrNull()
        if (popup != null) {
            showPopup(popup)
        } else {
            promptAuthentication()
        }
    }

    override fun showLoadFailed() {
        binding.refreshLayout.finishRefresh(false)
        binding.textFive.visibility = View.VISIBLE
        binding.textFive.setText(R.string.main_home_load_failed)
    }

    /**
     * Shows one pop-up message and marks it read, so the next load brings the next one.
     */
    private fun showPopup(msg: MsgBean) {
        MsgDetailDialog(requireContext()).setDetails(msg.title, msg.content, msg.createTimeFormat).show()
        // Reported by messageId right after showing; no prompt check follows for this answer.
        presenter.readMessage(msg.messageId)
    }

    /**
     * Reads the states the presenter has just cached: an unapproved merchant ("key_examine_state")
     * or settlement card ("key_bank_state") is asked to authenticate.
     */
    private fun promptAuthentication() {
        val examineState = UserSession.cache.getString("key_examine_state")
        val bankState = UserSession.cache.getString("key_bank_state")
        // Both states "1" means approved, with no prompt. Example: examine "0" with bank "1" shows
        // the auth hint, and examine "1" with bank "0" shows the bank hint; a null state counts as
        // not approved.
        if (examineState == "1" && bankState == "1") return
        if (authDialog?.isShowing == true) return
        authDialog = CustomerAuthDialog(requireContext()).apply {
            setButtonMode(false)
            setHint(getString(if (examineState != "1") R.string.main_home_auth_hint else R.string.main_home_bank_hint))
            setRightText(getString(R.string.main_home_auth_go))
            show()
        }
    }

    override fun showLoadingDialog(hint: String) {
        (activity as? BaseView)?.showLoadingDialog(hint)
    }

    override fun dismissLoadingDialog() {
        (activity as? BaseView)?.dismissLoadingDialog()
    }

    /**
     * One line per notice for the rolling layout; a tap opens the notice's details.
     */
    private inner class NoticeAdapter : BaseAdapter() {
        /**
         * Setting the list notifies the rolling layout so it rebinds its rows.
         */
        var notices: List<MsgBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = notices.size

        override fun getItem(position: Int) = notices[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row; the item layout's root must be a TextView for the cast.
            val view = (convertView ?: layoutInflater.inflate(R.layout.item_home_notice, parent, false)) as TextView
            val msg = getItem(position)
            view.text = msg.titleContentFormat
            view.setOnClickListener {
                // A row with a null messageId does nothing when tapped.
                if (msg.messageId != null) {
                    // Always opened as a notice, whatever the row's own type.
                    MsgDetailsActivity.start(context, msg.title, msg.content, msg.createTimeFormat,
                        msg.state, msg.messageId, MsgConstant.TYPE_NOTICE)
                }
            }
            return view
        }
    }
}
