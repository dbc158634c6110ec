/*
 * Registration screen. Validates the phone number before requesting an SMS code, and checks the
 * phone, code, password, confirmation and agreement checkbox before presenter.register. The
 * presenter calls back onSmsSent to start a 60-second countdown on the send button, and
 * onRegisterSuccess to close the screen. The agreement links open in WebViewActivity.
 */
package com.galvivia.customer.ui.activity

import android.view.View
import binding.ActivityRegistBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.xxx.lib.base.BasePresenterActivity
import com.xxx.lib.ui.activity.WebViewActivity
import contract.RegisterView
import app.customer.RegisterPresenter
import app.util.AmountFormatter

/**
 * 注册
 */
class RegistActivity : BasePresenterActivity<RegisterView, RegisterPresenter>(), RegisterView, View.OnClickListener {
    private val binding by lazy { ActivityRegistBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun init() {
        setTitle("注册")

        binding.sendCode.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

        binding.serviceAgreement.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
    }

    override fun createPresenter(): RegisterPresenter = RegisterPresenter()

    /**
     * Starts only after the presenter confirms the send, not on the tap itself.
     */
    override fun onSmsSent() {
        binding.sendCode.setCountDown(60)
    }

    override fun onRegisterSuccess() {
        finish()
    }

    private fun sendCode(){
        val phoneStr = binding.phone.text.toString()
        if (phoneStr.isBlank()){
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phoneStr)){
            ToastUtils.showShort("手机号格式错误")
            return
        }

        presenter.sendSmsCode(phoneStr)
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The password must pass
     * AmountFormatter's rule and match the confirmation, and the agreement box must be ticked
     * last.
     */
    private fun submit() {
        val phoneStr = binding.phone.text.toString()
        if (phoneStr.isBlank()){
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phoneStr)){
            ToastUtils.showShort("手机号格式错误")
            return
        }

        val codeStr  = binding.code.text.toString()
        if (codeStr.isBlank()){
            ToastUtils.showShort("请输入验证码")
            return
        }

        val passwordStr = binding.password.text.toString()
        if (passwordStr.isBlank()){
            ToastUtils.showShort("请输入密码")
            return
        }
        if (!AmountFormatter.instance.isValidPassword(passwordStr)){
            ToastUtils.showShort("密码为6-16位，数字、字母，或数字+字母")
            return
        }
        val confirmPasswordStr = binding.confirmPassword.text.toString()
        if (confirmPasswordStr.isBlank()){
            ToastUtils.showShort("请确认密码")
            return
        }
        if (passwordStr != confirmPasswordStr){
            ToastUtils.showShort("密码不一致")
            return
        }

        if (!binding.agreeCheck.isChecked) {
            ToastUtils.showShort("请阅读并同意《服务协议》及《隐私政策》")
            return
        }
        // Both the password and its confirmation are passed to the presenter.
        presenter.register(phoneStr, codeStr, passwordStr, confirmPasswordStr)
    }

    /**
     * Compares the clicked view by identity against the bound views.
     */
    override fun onClick(v: View) {
        if (v === binding.sendCode){
            sendCode()
        }
        else if (v === binding.submitButton) {
            submit()
        }
        else if (v === binding.serviceAgreement){
            WebViewActivity.launch(this, "https://agreement.example/download/customer-service-agreement-android.html", "服务协议")
        }
        else if (v === binding.privacyPolicy){
            WebViewActivity.launch(this, "https://agreement.example/download/customer-privacy-agreement-android.html", "隐私政策")
        }
    }
}
