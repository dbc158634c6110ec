/*
 * Shows the details of a single trade. start puts the trade id into the intent, init reads it and
 * asks the presenter to load that trade, and the presenter calls showTradeInfo with the result.
 * showTradeInfo copies the formatted fields into the layout, then uses txnType to decide whether
 * the installment rows appear and which label the rate gets.
 */
package com.galvivia.customer.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.DetailViewBinding
import app.customer.TradeInfoPresenter
import app.view.TradeInfoView
import com.galvivia.customer.bean.TradeInfoBean
import com.xxx.lib.base.BasePresenterActivity

class TradeInfoActivity : BasePresenterActivity<TradeInfoView, TradeInfoPresenter>(),
    TradeInfoView {
    /**
     * A missing extra becomes an empty string, and that empty id is still passed to the presenter.
     */
    private val orderTxnId by lazy {
        intent.getStringExtra("extra_order_txn_id") ?: ""
    }

    private val binding: DetailViewBinding by lazy { DetailViewBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun init() {
        setTitle("交易详情")

        presenter.loadTradeInfo(orderTxnId)
    }

    override fun createPresenter(): TradeInfoPresenter {
        return TradeInfoPresenter()
    }

    override fun showTradeInfo(bean: TradeInfoBean) {
        binding.tvTxnType.text = bean.txnTypeFormat
        binding.tvPayCardNo.text = bean.payCardNoFormat
        binding.tvSetCardNo.text = bean.setCardNoFormat
        binding.tvTxnAmount.text = bean.txnAmountFormat
        binding.tvPeriods.text = bean.periods.toString()
        binding.tvTxnRate.text = bean.txnRateFormat
        binding.tvTxnFee.text = bean.txnFeeFormat
        binding.tvWithdrawFee.text = bean.txnWithrarwFeeFormat
        binding.tvTxnSelAmt.text = bean.tvTxnSelAmtFormat
        binding.tvFeeMode.text = bean.feeModeFormat
        binding.tvCreateTime.text = bean.createTimeFormat
        binding.tvTxnState.text = bean.txnStateFormat
        binding.tvOrderNo.text = bean.orderNo

        // Only "2" shows the installment rows and the installment-rate label; "1" and every other
        // value give the same non-installment layout.
        if (bean.txnType == "1") {
            binding.installmentRow.visibility = View.GONE
            binding.tvRateLabel.text = "交易费率"
            binding.installmentExtraRow.visibility = View.GONE
        } else if (bean.txnType == "2") {
            binding.installmentRow.visibility = View.VISIBLE
            binding.tvRateLabel.text = "分期费率"
            binding.installmentExtraRow.visibility = View.VISIBLE
        } else {
            binding.installmentRow.visibility = View.GONE
            binding.tvRateLabel.text = "交易费率"
            binding.installmentExtraRow.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Returns without opening anything if either the context or the id is null.
         */
        fun start(context: Context?, orderTxnId: String?) {
            if (context == null) {
                return
            }
            if (orderTxnId == null) {
                return
            }
            val intent = Intent(context, TradeInfoActivity::class.java)
            intent.putExtra("extra_order_txn_id", orderTxnId)
            context.startActivity(intent)
        }
    }
}
