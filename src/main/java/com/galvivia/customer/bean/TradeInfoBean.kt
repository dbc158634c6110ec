/*
 * Holds one trade record and maps its raw codes and numbers to display text, passing time and
 * amount formatting to AmountFormatter.
 */
package com.galvivia.customer.bean

import app.util.AmountFormatter

data class TradeInfoBean(
    val txnType: String?,
    val payCardNo: String?,
    val setCardNo: String?,
    val txnAmount: Double?,
    val periods: Int,
    val txnRate: Double?,
    val txnFee: Double?,
    val txnWithrarwFee: Double?,
    val txnSelAmt: Double?,
    val feeMode: String?,
    val createTime: String?,
    val txnState: String?,
    val orderNo: String?
) {
    /**
     * Any unmatched code, including null, yields an empty string; feeModeFormat and txnStateFormat
     * behave the same way.
     */
    val txnTypeFormat get() = if (txnType == "1") "银行卡支付" else if (txnType == "2") "分期支付" else ""
    val feeModeFormat get() = if (feeMode == "10") "商户贴息" else if (feeMode == "20") "持卡人付息" else ""

    /**
     * A blank or null card number shows "--"; otherwise setCardNo is masked, while payCardNo is
     * shown whole with a suffix.
     */
    val setCardNoFormat get() = if (setCardNo.isNullOrBlank()) "--" else AmountFormatter.maskMiddle(setCardNo)
    val payCardNoFormat get() = if (payCardNo.isNullOrBlank()) "--" else "$payCardNo(尾号)"
    val createTimeFormat get() = AmountFormatter.formatToMinutes(createTime)
    val txnStateFormat get() = if (txnState == "1") "下单成功" else if (txnState == "3") "交易成功" else ""

    val txnAmountFormat get() = AmountFormatter.formatAmount(txnAmount)
    val tvTxnSelAmtFormat get() = AmountFormatter.formatAmount(txnSelAmt)
    val txnWithrarwFeeFormat get() = AmountFormatter.formatAmount(txnWithrarwFee)
    val txnFeeFormat get() = AmountFormatter.formatAmount(txnFee)
    /**
     * Appends % to the raw number with no scaling, so 0.6 becomes "0.6%".
     */
    val txnRateFormat get() = "${txnRate}%"
}
