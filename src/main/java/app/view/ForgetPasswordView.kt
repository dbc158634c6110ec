package app.view

import base.BaseView

/**
 * Forgot-password screen: the server accepted the SMS request, or the reset.
 */
interface ForgetPasswordView : BaseView {
    /**
     * Start the resend timer once the server has accepted the SMS request.
     */
    fun startCountdown()

    fun onResetSuccess()
}
