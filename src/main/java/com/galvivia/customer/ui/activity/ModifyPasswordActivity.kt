/*
 * Changes a password given the old one. The submit button validates the old password, the new one
 * and its repetition, then passes old and new to ChangePasswordPresenter. The presenter calls back
 * onPasswordChanged, which closes the screen.
 */
package com.galvivia.customer.ui.activity

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.xxx.lib.base.BasePresenterActivity
import contract.ModifyPasswordView
import app.binding.ModifyPasswordBinding
import app.customer.ChangePasswordPresenter
import app.util.AmountFormatter

class ModifyPasswordActivity : BasePresenterActivity<ModifyPasswordView, ChangePasswordPresenter>(),
    ModifyPasswordView {

    private val binding by lazy { ModifyPasswordBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("修改密码")
        binding.submitButton.setOnClickListener { v: View -> this.onSubmitClick(this@ModifyPasswordActivity, v) }
    }

    override fun createPresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenter()
    }

    override fun onPasswordChanged() {
        finish()
    }

    private fun onSubmitClick(context: Context?, view: View) {
        submitPassword()
    }

    private fun submitPassword() {
        val oldPassword = binding.oldPasswordInput.text.toString()
        // Each check stops at the first failure and shows its own toast.
        if (oldPassword.isBlank()) {
            ToastUtils.showShort("请输入旧密码")
            return
        }
        val newPassword = binding.newPasswordInput.text.toString()
        if (newPassword.isBlank()) {
            ToastUtils.showShort("请输入新密码")
            return
        }
        // The new password must pass AmountFormatter.isValidPassword; the toast states the rule as
        // 6-16 digits or letters.
        if (!AmountFormatter.isValidPassword(newPassword)) {
            ToastUtils.showShort("密码为6-16位，数字、字母，或数字+字母")
            return
        }
        val newPassword2 = binding.repeatPasswordInput.text.toString()
        if (newPassword2.isBlank()) {
            ToastUtils.showShort("请再次输入新密码")
            return
        }
        // Only the first entry is sent; the repetition exists only for this equality check.
        if (newPassword != newPassword2) {
            ToastUtils.showShort("输入的新密码不一致")
            return
        }
        // The old password is not compared with the new one, so an identical pair is still
        // submitted.
        getPresenter().changePassword(oldPassword, newPassword)
    }

}
