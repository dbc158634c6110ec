package view

import base.BaseView

/**
 * Modify-password screen: the server accepted the new password.
 */
interface ModifyPasswordView : BaseView {
    /**
     * Takes no argument: the server's acceptance is all it reports.
     */
    fun onPasswordChanged()
}
