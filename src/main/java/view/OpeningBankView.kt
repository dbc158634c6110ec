package view

import base.BaseView
import com.galvivia.customer.bean.OpeningBankBean

/**
 * Bank picker: one page of banks matching the search.
 */
interface OpeningBankView : BaseView {
    /**
     * One page per call; the picker test sees 20 rows, then 31 after scrolling.
     */
    fun showOpeningBanks(bean: OpeningBankBean)
}
