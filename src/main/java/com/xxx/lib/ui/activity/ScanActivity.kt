/*
 * Full-screen QR scanner that returns the decoded text to its caller. The companion functions
 * check the camera permission, asking through a confirm dialog if it is not yet granted, and then
 * start the activity for a result. The scan view reports back through the delegate callbacks: a
 * decoded string is sent back as "extra_data" with RESULT_OK, and a failure shows a toast. The
 * album button hands a picked image to the same scan view, so both live scanning and picked images
 * end in onScanQRCodeSuccess. The camera runs from onStart to onStop.
 */
package com.xxx.lib.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xxx.lib.base.BaseActivity
import databinding.ActivityScanBinding
import ui.dialog.ConfirmDialog
import app.util.PictureSelectorHelper

class ScanActivity : BaseActivity(), QRCodeView.Delegate, ConfirmDialog.ButtonClickListener {
    private val binding by lazy { ActivityScanBinding.inflate(layoutInflater) }

    /**
     * Lazy, so the storage hint dialog is built only the first time the album button is pressed
     * without the permission. Its FINISH button leads to onButtonClick.
     */
    private val dialog by lazy {
        ConfirmDialog(this).apply {
            setCallback(this@ScanActivity)
            hint = "从相册选取需要手机存储权限"
            showMessage = true
        }
    }

    companion object Companion {
        private fun onDialogResult(
            activity: Activity,
            requestCode: Int,
            dialog: ConfirmDialog,
            t: Int
        ) {
            // Only FINISH continues to the camera request. Any other button value leaves the
            // dialog's result ignored.
            when (t) {
                ConfirmDialog.FINISH -> requestCameraAndStart(activity, requestCode)
            }
        }

        /**
         * A null activity does nothing. When the permission is denied, nothing is started, so the
         * caller receives no activity result at all.
         */
        fun requestCameraAndStart(activity: Activity?, requestCode: Int) {
            activity?.let {
                PermissionUtils.permission(PermissionConstants.CAMERA)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            it.startActivityForResult(
                                Intent(it, ScanActivity::class.java),
                                requestCode
                            )
                        }

                        override fun onDenied() {
                            // nothing to do here
                        }
                    })
                    .request()
            }
        }

        fun startScanIfPermitted(activity: Activity?, requestCode: Int) {
            activity?.let {
                // Even when the permission is already granted, this goes through the same request
                // path rather than starting the activity directly.
                if (PermissionUtils.isGranted(PermissionConstants.CAMERA))
                    requestCameraAndStart(it, requestCode)
                else {
                    ConfirmDialog(it).apply {
                        setCallback { dialog, t ->
                            onDialogResult(it, requestCode, dialog, t)
                        }
                        hint = "扫描识别需要允许相机权限"
                        showMessage = true
                    }.show()
                }
            }
        }
    }

    override fun getContentView(): View = binding.root

    override fun init() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent))
        binding.scanView.setDelegate(this)

        binding.backButton.setOnClickListener { finish() }
        binding.albumButton.setOnClickListener {
            if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                pickImage()
            } else {
                dialog.show()
            }
        }
    }

    override fun onDestroy() {
        binding.scanView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // This is paired with stopCamera in onStop, so scanning restarts each time the activity
        // becomes visible again.
        binding.scanView.startSpotAndShowRect()
    }

    override fun onStop() {
        binding.scanView.stopCamera()
        super.onStop()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("打开相机出错")

        finish()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result means decoding failed, which applies mainly to picked images. The activity
        // stays open so the user can try again.
        if (result == null) {
            ToastUtils.showShort("无法识别该图片")
        } else {
            setResult(RESULT_OK, Intent().also { it.putExtra("extra_data", result) })
            finish()
        }
    }

    fun pickImage() {
        PictureSelectorHelper.openGallery(this,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first selected item's compressed file is decoded. A null list or a
                    // null path does nothing.
                    result?.get(0)?.compressPath?.let {
                        binding.scanView.decodeQRCode(it)
                    }
                }

                override fun onCancel() = Unit
            },
            null
        )
    }

    override fun onButtonClick(dialog: ConfirmDialog, t: Int) {
        when (t) {
            ConfirmDialog.FINISH -> pickImage()
        }
    }
}
