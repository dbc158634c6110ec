package com.galvivia.customer.bean

/**
 * isForced is an Int flag and may be null; treat null as not forced only if the server allows.
 */
data class VersionUpdateBean(
    val intVersionNum: String?,//更新版本
    val isForced: Int?,//是否强制更新
    val record: List<String>?,//更新说明
    val url: String?//更新链接
)
