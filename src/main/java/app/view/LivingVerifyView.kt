package app.view

import base.BaseView
import com.galvivia.customer.bean.LivingVerifyBean
import com.galvivia.customer.bean.LivingVerifyStateBean

/**
 * Living verification: the current state, and the H5 page to verify in.
 */
interface LivingVerifyView : BaseView {
    fun showVerifyState(state: LivingVerifyStateBean)

    /**
     * info carries the H5 page that the verification is done in.
     */
    fun showVerify(info: LivingVerifyBean)
}
