/*
 * Resets a forgotten password using the phone number and an SMS code. The countdown button
 * validates the phone and asks AccountPresenter to send a code. The presenter then calls
 * startCountdown, which sets the button's countdown to 60. The confirm button validates every
 * field in a fixed order and submits them, and onResetSuccess closes the screen.
 */
package com.galvivia.customer.ui.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.xxx.lib.base.BasePresenterActivity
import contract.ForgetPasswordView
import app.binding.VerifyCodeBinding
import app.customer.AccountPresenter
import app.util.AmountFormatter

class ForgetPasswordActivity : BasePresenterActivity<ForgetPasswordView, AccountPresenter>(),
    ForgetPasswordView, View.OnClickListener {

    private val binding by lazy { VerifyCodeBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("忘记密码")
        binding.countDownButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    override fun createPresenter(): AccountPresenter {
        return AccountPresenter()
    }

    override fun onResetSuccess() {
        finish()
    }

    override fun startCountdown() {
        binding.countDownButton.setCountDown(60)
    }

    private fun sendSmsCode() {
        val phone = binding.phoneInput.text.toString()
        if (phone.isBlank()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        // The format check runs only after the blank check, so an empty field gets the more
        // specific message.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号格式错误")
            return
        }
        getPresenter().sendSmsCode(phone)
    }

    /**
     * Validates phone, code, password and confirmation in that order, stopping with a toast at the
     * first failure; the presenter is called only when all checks pass.
     */
    private fun submitReset() {
        val phone = binding.phoneInput.text.toString()
        if (phone.isBlank()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号格式错误")
            return
        }
        val code = binding.codeInput.text.toString()
        if (code.isBlank()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        val newPassword = binding.passwordInput.text.toString()
        if (newPassword.isBlank()) {
            ToastUtils.showShort("请输入密码")
            return
        }
        // The format rule is checked only on the first entry; the confirmation only has to match
        // it.
        if (!AmountFormatter.isValidPassword(newPassword)) {
            ToastUtils.showShort("密码为6-16位，数字、字母，或数字+字母")
            return
        }
        val newPassword2 = binding.repeatInput.text.toString()
        if (newPassword2.isBlank()) {
            ToastUtils.showShort("请确认密码")
            return
        }
        if (newPassword != newPassword2) {
            ToastUtils.showShort("密码不一致")
            return
        }
        // Both password entries are sent, although by this point they are known to be equal.
        getPresenter().resetPassword(phone, code, newPassword, newPassword2)
    }

    override fun onClick(view: View?) {
        if (view == binding.countDownButton) {
            sendSmsCode()
        } else if (view == binding.confirmButton) {
            submitReset()
        }
    }

}
