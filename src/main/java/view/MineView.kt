package view

import base.BaseView
import com.galvivia.customer.bean.MineBean

/**
 * Mine tab: the customer's profile, or a failed load.
 */
interface MineView : BaseView {
    fun showMine(bean: MineBean)

    /**
     * Carries no bean or message; the screen decides what a failure shows.
     */
    fun onLoadError()
}
