/*
 * Lists opening banks with keyword search and paging, and returns the tapped bank to the caller.
 * init loads page 1 with an empty keyword, and a search reloads page 1. Load-more asks for page +
 * 1, and showOpeningBanks decides whether to replace or append by checking the load-more state.
 */
package com.galvivia.customer.ui.activity

import adapter.OpeningBankAdapter
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ActivityOpeningBankBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.galvivia.customer.R
import com.galvivia.customer.bean.OpeningBankBean
import com.xxx.lib.base.BasePresenterActivity
import contract.OpeningBankView
import app.customer.OpeningBankPresenter

/**
 * 开户银行
 */
class OpeningBankActivity : BasePresenterActivity<OpeningBankView, OpeningBankPresenter>(), OpeningBankView, OnItemClickListener, OnLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * Last page successfully shown, not the page currently requested.
     */
    private var page = 1

    /**
     * Kept between searches so load-more pages use the same filter.
     */
    private var keyword = ""

    private val adapter = OpeningBankAdapter().apply {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        setOnItemClickListener(this@OpeningBankActivity)

        loadMoreModule.setOnLoadMoreListener(this@OpeningBankActivity)
    }

    private val binding by lazy {
        ActivityOpeningBankBinding.inflate(layoutInflater)
    }

    /**
     * Clears focus and hides the soft keyboard when the user starts dragging the list.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                if (binding.searchInput.hasFocus()){
                    binding.searchInput.clearFocus()
                    KeyboardUtils.hideSoftInput(binding.searchInput)
                }
            }
        }
    }

    override fun getRootView(): View = binding.root

    override fun init() {
        setTitle("银行名称")

        binding.searchInput.setOnEditorActionListener(this)
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(scrollListener)

        presenter.loadOpeningBanks(keyword, 1)
    }

    override fun createPresenter(): OpeningBankPresenter = OpeningBankPresenter()

    /**
     * Puts the tapped item into the result as "extra_data", which MyBankCardActivity's launcher
     * reads, and closes.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, OpeningBankActivity::class.java)
        intent.putExtra("extra_data", this.adapter.getItem(position))

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Load-more responses increase page (for example 1→2) and are appended. Other responses reset
     * page to 1 and replace the list. An empty or null page ends load-more, and an empty adapter
     * shows the empty view.
     */
    override fun showOpeningBanks(bean: OpeningBankBean) {
        if (adapter.loadMoreModule.isLoading){
            page++
            adapter.loadMoreModule.loadMoreComplete()
            adapter.addData(bean.data ?: arrayListOf())
        }
        else{
            page = 1
            adapter.setList(bean.data)
        }
        if (bean.data.isNullOrEmpty()){
            adapter.loadMoreModule.loadMoreEnd()
        }

        if (adapter.data.isEmpty()){
            adapter.setEmptyView(R.layout.item_empty)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.recycler.removeOnScrollListener(scrollListener)
    }

    /**
     * Only the search IME action is handled. A blank keyword shows a toast but still consumes the
     * action. A new search always restarts at page 1.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            keyword = binding.searchInput.text.toString()
            if (keyword.isBlank()){
                ToastUtils.showShort("请输入搜索内容")
                return true
            }
            presenter.loadOpeningBanks(keyword, 1)

            return true
        }
        return false
    }

    override fun onLoadMore() {
        // Asks for the next page with the current keyword. page is bumped in showOpeningBanks after it
        // arrives.
        presenter.loadOpeningBanks(keyword, page + 1, false)
    }
}
