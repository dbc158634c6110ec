package view

import base.BaseView
import com.galvivia.customer.bean.MyBankCardBean

/**
 * Settlement card screen: the loaded card, and a bind the server accepted.
 */
interface BankCardView : BaseView {
    fun showBankCards(bean: MyBankCardBean)

    /**
     * Takes no argument; the screen reloads or updates itself.
     */
    fun onBankBound()
}
