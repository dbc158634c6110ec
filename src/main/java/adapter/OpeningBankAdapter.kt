package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvivia.customer.R
import com.galvivia.customer.bean.OpeningBankBean

/**
 * Bank picker rows: one bank name a row, with paging through the load-more module.
 */
class OpeningBankAdapter : BaseQuickAdapter<OpeningBankBean.Data, BaseViewHolder>(R.layout.item_opening_bank),
    LoadMoreModule {

    /**
     * Rows are recycled, so the name is set on every bind; skipping it would leave a reused row
     * showing an earlier bank.
     */
    override fun convert(holder: BaseViewHolder, item: OpeningBankBean.Data) {
        holder.setText(R.id.tvBankName, item.bankName)
    }
}
