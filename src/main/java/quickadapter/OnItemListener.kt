package quickadapter

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * What BRVAH's item-click listener hands over first: the adapter whose item was clicked.
 */
typealias OnItemListener = BaseQuickAdapter<*, *>
