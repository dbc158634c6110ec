/*
 * Displays the details of one terminal, passed in as a parcelable DeviceInfoBean under the
 * "extra_data" extra. start builds that intent, and init reads it back and fills the text fields.
 */
package com.galvivia.customer.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.galvivia.customer.bean.DeviceInfoBean
import com.xxx.lib.base.BaseActivity
import app.binding.DetailTextBinding

class DeviceInfoActivity : BaseActivity() {

    private val binding by lazy { DetailTextBinding.inflate(layoutInflater) }

    companion object {

        fun start(context: Context?, device: DeviceInfoBean?) {
            // A null context or device makes start return without doing anything, so start never
            // launches the screen without a device.
            if (context == null) return
            if (device == null) return
            val intent = Intent(context, DeviceInfoActivity::class.java)
            intent.putExtra("extra_data", device)
            context.startActivity(intent)
        }

    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("终端详情")

        val device = intent.getParcelableExtra<DeviceInfoBean>("extra_data")
        // If the extra is missing, the fields keep their layout defaults and only the title is
        // set.
        if (null != device) {
            binding.tvRealName.setText(device.realName)
            binding.tvCustomerNo.setText(device.customerNo)
            binding.tvBindSn.setText(device.bindSN)
            binding.tvDepositAmt.setText(device.depositAmtFormat)
            binding.tvTotalTxnCount.setText(device.totalTxnCount.toString())
            binding.tvTotalTxnAmt.setText(device.totalTxnAmtFormat)
            binding.tvRate.setText("${device.rate}%")
            binding.tvDebitFeeRate.setText("${device.debitFeeRate}%")
            binding.tvFee.setText("${device.feeFormat}元/笔")
            // Lists the rates for 3, 6, 12 and 24 instalments, breaking the line before the third
            // entry's separator; for example, a rate3 of 0.6 shows as "3期(0.6%)".
            binding.tvInstalmentRate.setText("3期(${device.rate3}%)、6期(${device.rate6}%)\n、12期(${device.rate12}%)、24期(${device.rate24}%)")
        }

    }

}
