/*
 * Message type and read-state codes, compared as strings against MsgBean fields.
 */
package com.galvivia.customer.bean

object MsgConstant {
    const val TYPE_NOTICE = "1"
    const val TYPE_PERSONAL = "2"

    const val STATE_UN_READ = "0"
    const val STATE_IS_READ = "1"
}
