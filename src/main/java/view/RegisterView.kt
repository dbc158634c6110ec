package view

import base.BaseView

/**
 * Register screen: the server accepted the SMS request, or the registration.
 */
interface RegisterView : BaseView {
    /**
     * The SMS code itself is never passed to the screen.
     */
    fun onSmsSent()

    fun onRegisterSuccess()
}
