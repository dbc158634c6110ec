/*
 * Shows a paged list of trades filtered by a chosen time range. The initial load, a picker
 * selection, pull-to-refresh and load-more all call presenter.loadTradeRecords. The presenter
 * answers through showRecords, which works out which request it was from the refresh and load-more
 * states, then either replaces or appends the list. page and selectedTimeRange are shared so
 * refresh and load-more reuse the current filter. Tapping an item opens TradeInfoActivity for its
 * orderTxnId.
 */
package com.galvivia.customer.ui.activity

import android.view.View
import app.adapter.TradeRecordAdapter
import app.binding.RecyclerRefreshBinding2
import app.customer.TradeRecordPresenter
import app.util.PickerFactory
import app.view.TradeRecordView
import com.galvivia.customer.R
import com.galvivia.customer.bean.TradeRecordBean
import com.xxx.lib.base.BasePresenterActivity
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TradeRecordActivity : BasePresenterActivity<TradeRecordView, TradeRecordPresenter>(),
    TradeRecordView, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Last page shown; load-more requests page + 1, and page changes only when a response arrives.
     */
    private var page = 1
    private var selectedTimeRange = "1"
    /**
     * Parallel to timeRangeLabels by index, so a picker index picks both. Example: index 2 gives
     * label "最近三月" and value "3".
     */
    private val timeRangeValues = listOf("1", "2", "3", "4", "5")
    private val timeRangeLabels = listOf("今日", "最近一月", "最近三月", "最近半年", "最近一年")

    /**
     * Built during construction, before init, and registers this activity as its item-click and
     * load-more listener.
     */
    private val adapter: TradeRecordAdapter = TradeRecordAdapter().also {
        it.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        it.setOnItemClickListener(this)
        it.loadMoreModule.setOnLoadMoreListener(this)
    }

    private val picker: OptionsPickerView<String> by lazy {
        PickerFactory.instance.createOptionsPicker(this, "", timeRangeSelectListener).also {
            it.setPicker(timeRangeLabels)
        }
    }

    private val binding: RecyclerRefreshBinding2 by lazy {
        RecyclerRefreshBinding2.inflate(layoutInflater)
    }

    override fun getRootView(): View = binding.root

    /**
     * A new selection reloads page 1 with the new value. Because neither the refresh nor the
     * load-more state is active, the response takes the last branch of showRecords, which resets
     * page.
     */
    private val timeRangeSelectListener: OnOptionsSelectListener by lazy {
        OnOptionsSelectListener { options1, _, _, _ ->
            binding.tvTimeRange.text = timeRangeLabels[options1]
            selectedTimeRange = timeRangeValues[options1]

            presenter.loadTradeRecords(selectedTimeRange, 1)
        }
    }

    override fun init() {
        setTitle("交易记录")

        binding.refreshLayout.setOnRefreshListener(this)
        binding.tvTimeRange.text = timeRangeLabels[0]
        binding.tvTimeRange.setOnClickListener {
            picker.show()
        }

        binding.recyclerView.setAdapter(adapter)

        presenter.loadTradeRecords(selectedTimeRange, 1)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val orderBean = this.adapter.getItem(position)
        TradeInfoActivity.start(this, orderBean.orderTxnId)
    }

    override fun createPresenter(): TradeRecordPresenter {
        return TradeRecordPresenter()
    }

    /**
     * Branch choice: a refresh replaces the list and resets page to 1; a load-more appends and
     * advances page (page 2 becomes 3); anything else (the initial load or a picker change)
     * replaces the list. The amount total is updated only when the list is replaced.
     */
    override fun showRecords(bean: TradeRecordBean) {
        if (binding.refreshLayout.isRefreshing()) {
            page = 1
            binding.refreshLayout.finishRefresh()
            adapter.setList(bean.orderList)
            binding.tvAmountSum.text = bean.txnAmountSumFormat
        } else if (adapter.loadMoreModule.isLoading) {
            page += 1
            adapter.loadMoreModule.loadMoreComplete()
            adapter.addData(bean.orderList ?: ArrayList())
        } else {
            page = 1
            adapter.setList(bean.orderList)
            binding.tvAmountSum.text = bean.txnAmountSumFormat
        }

        // Once M is at least TP, loadMoreEnd stops further load-more triggers.
        if (bean.PARAM.M >= bean.PARAM.TP) {
            adapter.loadMoreModule.loadMoreEnd()
        }

        // The empty view is set only when the adapter holds no rows after the update.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(R.layout.content_just_no_data_1_no_top2)
        }
    }

    /**
     * Only ends a running refresh or load-more indicator; a failed initial or picker load leaves
     * the list as it was.
     */
    override fun showLoadError() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh(false)
        } else if (adapter.loadMoreModule.isLoading) {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onLoadMore() {
        // Since page advances only on success, a load-more after a failure requests the same page
        // again.
        presenter.loadTradeRecords(selectedTimeRange, page + 1, false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadTradeRecords(selectedTimeRange, 1, false)
    }
}

/**
 * A file-private shorthand that forwards to getTxnAmountSumFormat for showRecords.
 */
private val TradeRecordBean.txnAmountSumFormat get() = getTxnAmountSumFormat()
