package com.galvivia.customer.bean

/**
 * 消息公告 bean
 */

data class MsgNotifyBean(
    val noticeList: List<MsgBean>?, val noticeParam: Param,
    val messageList: List<MsgBean>?, val messageParam: Param
) {

    /**
     * Single-letter field names are kept as they stand because they must match the keys of the
     * paged payload.
     */
    data class Param(
        val M: Int,// 一页大小
        val N: Int,// 页数
        val T: Int,// 总量 total
        val TP: Int// 总页 total page
    )
}
