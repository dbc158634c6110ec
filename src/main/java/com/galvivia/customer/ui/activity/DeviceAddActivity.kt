/*
 * Binds a terminal serial number to the user's account. The user types the number or fills it in
 * by scanning, and the confirm button hands it to BindSequencePresenter. The presenter calls back
 * bindSuccess, which closes the screen. Scan results come back through onActivityResult under
 * REQUEST_CODE_SCAN.
 */
package com.galvivia.customer.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.xxx.lib.base.BasePresenterActivity
import com.xxx.lib.ui.activity.ScanActivity
import contract.DeviceAddView
import app.binding.InputBinding
import app.customer.BindSequencePresenter

class DeviceAddActivity: BasePresenterActivity<DeviceAddView, BindSequencePresenter>(), DeviceAddView, View.OnClickListener {

    private val binding by lazy { InputBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the scan result; results with
         * any other code are ignored.
         */
        private const val REQUEST_CODE_SCAN = 10000
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("新增终端")
        binding.iconImage.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)

    }

    override fun createPresenter(): BindSequencePresenter {
        return BindSequencePresenter()
    }

    override fun bindSuccess() {
        finish()
    }

    override fun onClick(view: View?) {
        if (view == binding.iconImage) {
            ScanActivity.startScanIfPermitted(this, REQUEST_CODE_SCAN)
        } else if (view == binding.confirmButton) {
            val sn = binding.inputEdit.text.toString()
            // Blank input, including whitespace only, is rejected with a toast before any
            // presenter call.
            if (sn.isBlank()) {
                ToastUtils.showShort("请输入或扫描设备后的TUSN")
                return
            }
            getPresenter().bindSequence(sn)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or missing result data leaves the input field unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return

        when (requestCode) {
            REQUEST_CODE_SCAN -> {
                val result = data.getStringExtra("extra_data")
                binding.inputEdit.setText(result)
                // Moves the cursor to the end of the scanned text so further typing appends to it.
                binding.inputEdit.setSelection(binding.inputEdit.length())
            }
        }
    }

}
