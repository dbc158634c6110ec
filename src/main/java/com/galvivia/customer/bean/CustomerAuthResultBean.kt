package com.galvivia.customer.bean

/**
 * Immutable set of nullable status strings and a message, matching fields in CustomerAuthBean.
 */
data class CustomerAuthResultBean(
    val mer_status: String?,
    val bank_status: String?,
    val mer_msg: String?
)
