/*
 * Holds a list of orders with their summed amount and a Param block. Each Order maps its type and
 * state codes to display labels and formats its time and amount through the shared AmountFormatter
 * instance. The total is formatted the same way, with a yuan sign in front.
 */
package com.galvivia.customer.bean

import app.util.AmountFormatter

data class TradeRecordBean(
        val PARAM: Param,
        val orderList: List<Order>?,
        val txnAmountSum: Double?
) {

    data class Param(
            val M: Int,
            val N: Int,
            val T: Int,
            val TP: Int
    )

    data class Order(
            val orderTxnId: String?,//订单号
            val txnType: String?,//支付类型，1：银行卡支付，2：分期支付
            val txnAmount: Double?,//支付金额，单位：元
            val createTime: String?,//交易时间
            val txnState: String? //支付状态，1：下单成功，3：交易成功
    ) {
        fun getTxnTypeFormat(): String {
            // Any code other than 1 or 2, including null, gives an empty label.
            return when (txnType) {
                "1" -> "银行卡支付"
                "2" -> "分期支付"
                else -> ""
            }
        }

        fun getTxnStateFormat(): String {
            // Only states 1 and 3 have labels; any other value or null gives an empty string.
            return when (txnState) {
                "1" -> "下单成功"
                "3" -> "交易成功"
                else -> ""
            }
        }

        fun getCreateTimeFormat(): String {
            return AmountFormatter.instance.formatToMinutes(createTime)
        }

        fun getTxnAmountFormat(): String {
            return AmountFormatter.instance.formatAmount(txnAmount)
        }
    }

    fun getTxnAmountSumFormat(): String {
        return "￥" + AmountFormatter.instance.formatAmount(txnAmountSum)
    }

}
