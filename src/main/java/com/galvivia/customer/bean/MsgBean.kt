/*
 * Holds one message and derives display values: formatted time, a title colour based on read
 * state, and combined text.
 */
package com.galvivia.customer.bean

import com.galvivia.customer.R
import app.util.AmountFormatter

data class MsgBean(val title: String?, val content: String?, val createTime: String?, val state: String?, val messageId: String?) {

    constructor(): this(null, null, null, null, null)

    val createTimeFormat get() = AmountFormatter.formatToSeconds(createTime)
    val titleColorResFormat get() = if (state == MsgConstant.STATE_UN_READ) R.color.color_333 else R.color.color_999
    /**
     * A null messageId gives the fixed placeholder text, even when title and content are set.
     */
    val titleContentFormat get() = if (messageId == null) "暂无公告" else "$title：$content"
}
