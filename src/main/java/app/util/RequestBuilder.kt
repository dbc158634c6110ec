/*
 * Builds request JSON shaped as HEAD plus BODY. HEAD holds the token, device identifier, IP, fixed
 * type flags and version code. BODY holds the caller's parameters plus accountType.
 */
package app.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils

import app.manager.UserSession

object RequestBuilder {

  // 封装公共的请求头
  fun buildHeader(): Map<String, Any> {
    return mapOf(
      "TOKEN" to UserSession.token(),  // 用户信息工具类获取 Token
      "MAC" to MacAddressHelper.getMac(),
      "IP" to getIp(),
      "TYPE" to "2",
      "VERSION" to getVersionCode(),
      "ACCOUNT_TYPE" to "1"
    )
  }

  /**
   * 获取IP地址
   */
  private val ipLazy: Lazy<String> = lazy {
    // Read once on the first header build, so a later network change keeps the old address.
    NetworkUtils.getIPAddress(true)
  }
  private fun getIp(): String = ipLazy.value

  // 构建完整的请求体
  fun buildRequestBody(additionalParams: MutableMap<in String, Any?>): String {
    val requestMap = mutableMapOf<String, Any?>()

    // 添加头部信息
    requestMap["HEAD"] = buildHeader()

    // 添加额外的请求参数
    additionalParams["accountType"] = "1"  // 添加 BODY 中的 accountType
    requestMap["BODY"] = additionalParams

    // 使用 Gson 将整个 requestMap 转为 JSON 字符串
    return GsonUtils.toJson(requestMap)
  }

  /**
   * 获取版本号
   */
  private val versionCodeLazy: Lazy<Int> = lazy {
    AppUtils.getAppVersionCode()
  }
  private fun getVersionCode(): Int = versionCodeLazy.value
}
