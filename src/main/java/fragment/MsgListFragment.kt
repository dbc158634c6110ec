/*
 * Shows one message type as a paged list. MsgNotifyPresenter loads each page and calls back
 * showNotifications or onLoadError, which use the adapter's load-more state to decide whether the
 * answer appends or replaces. The page number and adapter belong to the fragment instance, but the
 * binding exists only between onCreateView and onDestroyView. So the presenter is attached once
 * the view exists and detached before the binding is dropped. Tapping a row opens its details and
 * marks an unread row read in place.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RecyclerRefreshBinding
import app.customer.MsgNotifyPresenter
import base.BaseView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvivia.customer.R
import com.galvivia.customer.bean.MsgBean
import com.galvivia.customer.bean.MsgConstant
import com.galvivia.customer.bean.MsgNotifyBean
import com.galvivia.customer.ui.activity.MsgDetailsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import view.MsgNotifyView

/**
 * One tab of 消息通知: the messages of one type, 20 a page, with pull to refresh and load more.
 */
class MsgListFragment : Fragment(), MsgNotifyView, OnRefreshListener, OnLoadMoreListener {
    private var _binding: RecyclerRefreshBinding? = null
    /**
     * Throws if read while no view exists, so view callbacks must arrive between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Read once from the arguments newInstance sets; requireArguments throws if there are none,
     * and a missing key gives null, which is handled like any type other than a notice.
     */
    private val type by lazy { requireArguments().getString(ARG_TYPE) }
    /**
     * Holds the last page the server reported (param.M), not a count of requests: once M = 2
     * arrives, load more asks for page 3.
     */
    private var page = 1

    private val presenter = MsgNotifyPresenter()

    /**
     * Built with the fragment, so its rows outlive a view rebuild and are set on the new
     * RecyclerView in onViewCreated.
     */
    private val adapter = MsgAdapter().also {
        it.loadMoreModule.setOnLoadMoreListener(this)
        it.setOnItemClickListener { _, _, position -> openMessage(position) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.recyclerView.adapter = adapter
        // The first load leaves out the false argument that refresh and load more pass.
        presenter.loadNotifications(1, type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        _binding = null
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Always page 1; the load-more module is not loading, so the answer replaces the list.
        presenter.loadNotifications(1, type, false)
    }

    override fun onLoadMore() {
        presenter.loadNotifications(page + 1, type, false)
    }

    /**
     * A load-more appends; a refresh or the first load replaces the list. Paging ends on the last
     * page (M reaches TP).
     */
    override fun showNotifications(bean: MsgNotifyBean) {
        val notice = type == MsgConstant.TYPE_NOTICE
        // A null list counts as empty, so it clears the list on a refresh and appends nothing on
        // load more.
        val list = (if (notice) bean.noticeList else bean.messageList).orEmpty()
        val param = if (notice) bean.noticeParam else bean.messageParam
        // isLoading singles out a load-more answer; the first load and a refresh both take the
        // replace path.
        if (adapter.loadMoreModule.isLoading) {
            adapter.loadMoreModule.loadMoreComplete()
            adapter.addData(list)
        } else {
            binding.refreshLayout.finishRefresh()
            adapter.setList(list)
        }
        page = param.M
        // Example: M = 3 and TP = 3 ends load more; M = 2 and TP = 3 leaves it on.
        if (param.M >= param.TP) {
            adapter.loadMoreModule.loadMoreEnd()
        }
        // Checked after merging, so an empty later page keeps the rows already shown.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(R.layout.content_just_no_data_1_no_top2)
        }
    }

    override fun onLoadError() {
        // A failed first load matches neither branch and leaves the view as it is.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh(false)
        } else if (adapter.loadMoreModule.isLoading) {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * The details screen marks an unread message read, so the row is shown read from now on.
     */
    private fun openMessage(position: Int) {
        val msg = adapter.getItem(position)
        MsgDetailsActivity.start(context, msg.title, msg.content, msg.createTimeFormat, msg.state, msg.messageId, type)
        if (msg.state == MsgConstant.STATE_UN_READ) {
            // Only the local row changes: copy keeps the other fields and setData rebinds that
            // position.
            adapter.setData(position, msg.copy(state = MsgConstant.STATE_IS_READ))
        }
    }

    override fun showLoadingDialog(hint: String) {
        (activity as? BaseView)?.showLoadingDialog(hint)
    }

    override fun dismissLoadingDialog() {
        (activity as? BaseView)?.dismissLoadingDialog()
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter its loadMoreModule.
     */
    private class MsgAdapter : BaseQuickAdapter<MsgBean, BaseViewHolder>(R.layout.item_msg), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MsgBean) {
            holder.setText(R.id.msgItemTitle, item.title)
                .setTextColorRes(R.id.msgItemTitle, item.titleColorResFormat)
                .setText(R.id.msgItemContent, item.content)
                .setText(R.id.msgItemTime, item.createTimeFormat)
        }
    }

    companion object {
        private const val ARG_TYPE = "arg_type"

        /**
         * type is MsgConstant.TYPE_NOTICE or MsgConstant.TYPE_PERSONAL.
         */
        fun newInstance(type: String): MsgListFragment {
            // A fragment created any other way has no arguments, and the first read of type
            // throws.
            return MsgListFragment().apply {
                arguments = Bundle().apply { putString(ARG_TYPE, type) }
            }
        }
    }
}
