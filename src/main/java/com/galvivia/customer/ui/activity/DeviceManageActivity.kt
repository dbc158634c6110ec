/*
 * Shows one terminal as a card. init asks DeviceInfoPresenter to load it, and the presenter calls
 * back showDeviceInfo to fill the card. Tapping the card opens DeviceInfoActivity with the same
 * bean.
 */
package com.galvivia.customer.ui.activity

import android.content.Context
import android.view.View
import com.galvivia.customer.bean.DeviceInfoBean
import com.xxx.lib.base.BasePresenterActivity
import contract.DeviceManageView
import app.binding.CardBinding
import app.customer.DeviceInfoPresenter

class DeviceManageActivity : BasePresenterActivity<DeviceManageView, DeviceInfoPresenter>(),
    DeviceManageView {

    private val binding by lazy { CardBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("终端管理")
        getPresenter().loadDeviceInfo()
    }

    override fun createPresenter(): DeviceInfoPresenter {
        return DeviceInfoPresenter()
    }

    override fun showDeviceInfo(info: DeviceInfoBean) {
        binding.tvBindSn.setText(info.bindSN)
        binding.tagText.setText("终端号：")
        binding.tvRealName.setText("商户名称：${info.realName}")
        binding.tvCustomerNo.setText("商户号：${info.customerNo}")
        // The bean itself picks the icon resource from its state.
        val stateIcon: Int = info.getActnStateImageRes()
        binding.cardIcon.setImageResource(stateIcon)
        // The listener is replaced on every showDeviceInfo call, so the card always opens the most
        // recently shown bean.
        binding.cardLayout.setOnClickListener { v: View ->
            this.openDeviceInfo(
                this@DeviceManageActivity,
                info,
                v
            )
        }
    }

    /**
     * Delegates to DeviceInfoActivity.start, which passes the bean as the "extra_data" parcelable
     * and returns silently if the context is null.
     */
    private fun openDeviceInfo(context: Context?, device: DeviceInfoBean, view: View) {
        DeviceInfoActivity.start(context, device)
    }

}
