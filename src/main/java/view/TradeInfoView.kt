package view

import base.BaseView
import com.galvivia.customer.bean.TradeInfoBean

/**
 * Trade detail: the details of one trade.
 */
interface TradeInfoView : BaseView {
    /**
     * One bean per call, for a single trade.
     */
    fun showTradeInfo(bean: TradeInfoBean)
}
