package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvivia.customer.R
import com.galvivia.customer.bean.TradeRecordBean

/**
 * 交易记录 rows: payment type, amount, time and state of one order; pages load more at the end.
 */
class TradeRecordAdapter : BaseQuickAdapter<TradeRecordBean.Order, BaseViewHolder>(R.layout.item_trade_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean.Order) {
        // All four texts come preformatted from the bean's format getters, so change how a value
        // reads there. Each is set on every bind because rows are recycled.
        holder.setText(R.id.tradeItemType, item.getTxnTypeFormat())
            .setText(R.id.tradeItemAmount, item.getTxnAmountFormat())
            .setText(R.id.tradeItemTime, item.getCreateTimeFormat())
            .setText(R.id.tradeItemState, item.getTxnStateFormat())
    }
}
