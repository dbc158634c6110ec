package view

import base.BaseView
import com.galvivia.customer.bean.VersionUpdateBean

/**
 * Login screen: the update check's result and a login that saved a session.
 */
interface LoginView : BaseView {
    fun showVersionUpdate(bean: VersionUpdateBean)

    /**
     * Called after the session is saved, so isLoggedIn() already holds.
     */
    fun onLoginSuccess()
}
