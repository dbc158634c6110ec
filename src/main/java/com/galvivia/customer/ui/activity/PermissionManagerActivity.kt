/*
 * Shows whether camera and storage permissions are granted, and opens the app's system settings
 * page so the user can change them.
 */
package com.galvivia.customer.ui.activity

import android.view.View
import binding.ActivityPermissionManagerBinding
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.xxx.lib.base.BaseActivity

class PermissionManagerActivity : BaseActivity() {
    private val binding by lazy { ActivityPermissionManagerBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun init() {
        setTitle("应用权限管理")

        binding.settingsButton.setOnClickListener(this::onSettingsClick)
    }

    /**
     * Refreshed on every resume, so the status updates after returning from system settings.
     */
    override fun onResume() {
        super.onResume()
        binding.cameraStatus.text = if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) "已允许" else "未允许"
        binding.storageStatus.text = if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) "已允许" else "未允许"
    }

    private fun onSettingsClick(view: View?){
        PermissionUtils.launchAppDetailsSettings()
    }
}
