package com.galvivia.customer.bean

/**
 * Notice and popup MsgBean lists plus four nullable state strings; only noticeList can be
 * reassigned.
 */
data class HomeBean(
    var noticeList: List<MsgBean>?,
    val popupList: List<MsgBean>?,
    val examineState: String?,
    val bankState: String?,
    val bindState: String?,
    val ocrState: String?
)
