package app.view

import base.BaseView
import com.galvivia.customer.bean.HomeBean

/**
 * Home tab: the home answer (notices, pop-up messages, states), or the failed state.
 */
interface HomeView : BaseView {
    fun showHome(bean: HomeBean)

    /**
     * No reason is passed, so the screen shows one failed state for any error.
     */
    fun showLoadFailed()
}
