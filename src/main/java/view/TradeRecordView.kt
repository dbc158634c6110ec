package view

import base.BaseView
import com.galvivia.customer.bean.TradeRecordBean

/**
 * Trade records: one page of records with the sum, or a failed load. The presenter's names
 * (showTradeRecords, onLoadError) lead to the screen's (showRecords, showLoadError).
 */
interface TradeRecordView : BaseView {
    fun showRecords(bean: TradeRecordBean)

    fun showLoadError()

    /**
     * These defaults forward, so a screen implements only showRecords and showLoadError.
     */
    fun showTradeRecords(bean: TradeRecordBean) = showRecords(bean)

    fun onLoadError() = showLoadError()
}
