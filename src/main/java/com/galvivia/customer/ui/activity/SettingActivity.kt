/*
 * Shows the settings screen: init sets the version label, routes every row's click to the single
 * onClick, and asks the presenter for the latest version. The presenter answers through
 * showVersionUpdate, which stores the returned bean and shows or hides the new-version badge. The
 * check-update row reads that badge, so it does nothing until the version response has arrived and
 * shown the badge. Logout goes through a confirmation dialog whose callback is this activity, and
 * onButtonClick acts only on its confirm button.
 */
package com.galvivia.customer.ui.activity

import android.content.Intent
import android.view.View
import app.binding.SettingBinding
import app.customer.AppVersionPresenter
import app.dialog.UpdateHelper
import app.view.SettingView
import com.blankj.utilcode.util.AppUtils
import com.galvivia.customer.bean.VersionUpdateBean
import com.xxx.lib.base.BasePresenterActivity
import com.xxx.lib.ui.activity.WebViewActivity
import ui.dialog.ConfirmDialog

class SettingActivity : BasePresenterActivity<SettingView, AppVersionPresenter>(), SettingView,
    View.OnClickListener, ConfirmDialog.ButtonClickListener {

    /**
     * Stays null until showVersionUpdate runs; it is what the update helper receives when the
     * check-update row is tapped.
     */
    private var versionBean: VersionUpdateBean? = null
    private val updateHelper by lazy { UpdateHelper(this) }

    /**
     * One instance serves both the personal-info and cancel-account rows, so each row sets its own
     * hint right before show; otherwise the dialog would keep the last hint. No button callback is
     * registered on it.
     */
    private val policyDialog by lazy {
        ConfirmDialog(this).apply {
            setShowMessage(true)
        }
    }

    private val logoutDialog by lazy {
        ConfirmDialog(this).apply {
            setHint("确定退出登录？")
            setCallback(this@SettingActivity)
        }
    }

    private val binding: SettingBinding by lazy { SettingBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun init() {
        setTitle("设置")

        binding.tvVersion.text = StringBuilder().append("v").append(AppUtils.getAppVersionName())

        binding.itemModifyPassword.setOnClickListener(this)
        binding.itemCheckUpdate.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)
        binding.itemPermission.setOnClickListener(this)
        binding.itemPersonalInfo.setOnClickListener(this)
        binding.itemServiceAgreement.setOnClickListener(this)
        binding.itemPrivacyAgreement.setOnClickListener(this)
        binding.itemCancelAccount.setOnClickListener(this)

        presenter.checkVersion()
    }

    override fun createPresenter(): AppVersionPresenter {
        return AppVersionPresenter()
    }

    /**
     * Only the confirm button of the logout dialog does anything; it opens the login screen
     * without finishing this activity.
     */
    override fun onButtonClick(dialog: ConfirmDialog, id: Int) {
        if (dialog == logoutDialog && id == ConfirmDialog.CONFIRM) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun showVersionUpdate(bean: VersionUpdateBean) {
        this.versionBean = bean

        val curVersionNum = AppUtils.getAppVersionCode()
        val versionNum = versionBean?.intVersionNum
        // A missing bean or version number becomes 0, so the badge stays hidden for any
        // non-negative current code. Example: current code 10 and intVersionNum "12" give 10 < 12,
        // so the badge shows.
        val newVersionNum = if (versionBean == null || versionNum == null) 0 else Integer.parseInt(
            versionNum
        )

        if (curVersionNum < newVersionNum) {
            binding.newVersionBadge.visibility = View.VISIBLE
        } else {
            binding.newVersionBadge.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.itemModifyPassword) {
            startActivity(Intent(this, ModifyPasswordActivity::class.java))
        } else if (v == binding.itemCheckUpdate) {
            // The badge visibility acts as the "update available" flag, so a tap before the
            // response arrives, or when already up to date, is ignored.
            if (binding.newVersionBadge.visibility == View.VISIBLE) updateHelper.showUpdate(versionBean, false)
        } else if (v == binding.itemPermission) {
            startActivity(Intent(this, PermissionManagerActivity::class.java))
        } else if (v == binding.itemPersonalInfo) {
            policyDialog.setHint("您可查看隐私政策，参考个人信息副本获取相关说明")
            policyDialog.show()
        } else if (v == binding.itemServiceAgreement) {
            WebViewActivity.start(this, "https://agreement.example/download/customer-service-agreement-android.html")
        } else if (v == binding.itemPrivacyAgreement) {
            WebViewActivity.start(this, "https://agreement.example/download/customer-privacy-agreement-android.html")
        } else if (v == binding.itemCancelAccount) {
            policyDialog.setHint("您可查看隐私政策，参考注销账号相关说明")
            policyDialog.show()
        } else if (v == binding.btnLogout) {
            logoutDialog.show()
        }
    }
}
