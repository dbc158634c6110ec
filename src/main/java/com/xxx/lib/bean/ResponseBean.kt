/*
 * Pairs an optional HEAD of MSG and CODE with an optional BODY.
 */
package com.xxx.lib.bean

/**
 * 对外提供的响应包装类
 * <T>对应真实的返回的Body内容
 */
data class ResponseBean<T>(
    val HEAD: HeadBean?,
    val BODY: T?
) {
    data class HeadBean(
        val MSG: String?,
        val CODE: String?
    )
}
