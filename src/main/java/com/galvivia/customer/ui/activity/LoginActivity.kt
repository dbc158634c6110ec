/*
 * Login screen, also reachable through the router path "/link/LoginActivity". init loads
 * AccountStorage, finishes every other open activity, prefills the last account and asks
 * LoginPresenter for a version check; any update comes back through showVersionUpdate. login
 * validates the input locally and then calls the presenter, and onLoginSuccess opens MainActivity
 * and closes this screen. The agreement links open in a web view, and the other buttons open
 * registration and password recovery.
 */
package com.galvivia.customer.ui.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.galvivia.customer.bean.VersionUpdateBean
import com.galvivia.customer.ui.MainActivity
import com.xxx.lib.base.BasePresenterActivity
import com.xxx.lib.ui.activity.WebViewActivity
import contract.LoginView
import app.binding.LoginBinding
import dialog.UpdateDialog
import app.customer.LoginPresenter
import storage.AccountStorage

@Route(path = "/link/LoginActivity")
class LoginActivity : BasePresenterActivity<LoginView, LoginPresenter>(), LoginView,
    View.OnClickListener {

    /**
     * Created on first use, so the dialog is built only when an update is reported, and the same
     * instance is reused afterwards.
     */
    private val updateDialog: UpdateDialog by lazy { UpdateDialog(this) }
    private val binding by lazy { LoginBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        // Loaded first, before prefs() is read for the last account below.
        AccountStorage.load()

        // Leaves this newest activity as the only one, so pressing back does not return to an
        // earlier screen.
        ActivityUtils.finishAllActivitiesExceptNewest()

        // 回填上次登录成功的账号
        val lastLoggedAccount = AccountStorage.prefs().getString("key_logged_account")
        binding.accountInput.setText(lastLoggedAccount)
        // Moves the cursor to the end of the prefilled account.
        binding.accountInput.setSelection(binding.accountInput.length())

        binding.forgetPasswordButton.setOnClickListener(this)
        binding.registerButton.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        binding.serviceAgreementText.setOnClickListener(this)
        binding.privacyAgreementText.setOnClickListener(this)

        getPresenter().checkVersion()
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun onClick(view: View?) {
        if (view == binding.serviceAgreementText) {
            WebViewActivity.start(
                this,
                "https://docs.example/download/customer-service-agreement-android.html",
                "服务协议"
            )
        } else if (view == binding.privacyAgreementText) {
            WebViewActivity.start(
                this,
                "https://docs.example/download/customer-privacy-agreement-android.html",
                "隐私政策"
            )
        } else if (view == binding.loginButton) {
            login()
        } else if (view == binding.registerButton) {
            startActivity(Intent(this, RegistActivity::class.java))
        } else if (view == binding.forgetPasswordButton) {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }
    }

    /**
     * Checks run in order: phone present, phone format, password present, agreement ticked; the
     * first failure shows a toast and stops. The password format is not checked here, unlike in
     * the reset and change screens.
     */
    private fun login() {
        val account = binding.accountInput.text.toString()
        if (account.isBlank()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(account)) {
            ToastUtils.showShort("手机号格式错误")
            return
        }
        val password = binding.passwordInput.text.toString()
        if (password.isBlank()) {
            ToastUtils.showShort("请输入密码")
            return
        }
        if (!binding.agreementCheckBox.isChecked) {
            ToastUtils.showShort("请阅读并同意《服务协议》及《隐私政策》")
            return
        }
        getPresenter().login(account, password)
    }

    override fun showVersionUpdate(bean: VersionUpdateBean) {
        updateDialog.show(bean)
    }

    override fun onLoginSuccess() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing this screen means back from MainActivity does not return to login.
        finish()
    }

}
