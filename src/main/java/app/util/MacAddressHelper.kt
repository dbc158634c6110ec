/*
 * Supplies a stable identifier shaped like a MAC address. The first getMac call loads the value
 * saved under key_mac, or generates, saves and returns a new one. The lazy holder then caches it
 * for the rest of the process.
 */
package app.util

import app.manager.UserSession

import java.util.Random

/**
 * description 生成获取手机MAC地址
 */
object MacAddressHelper {
  // 懒加载 MAC 地址
  private val macLazy: Lazy<String> = lazy {
    loadOrCreateMac()
  }

  // 加载或创建新的 MAC 地址
  private fun loadOrCreateMac(): String {
    // 读取已保存的MAC地址
    val savedMac = UserSession.preferences().getString("key_mac")
    if (savedMac.isNotBlank()) {
      return savedMac
    }

    // 生成新的MAC地址
    val random = Random()
    val macAddress = buildString {
      for (i in 1..12) {
        val randomIndex = random.nextInt("abcdefghijklmnopqrstuvwxyz0123456789".length)
        append("abcdefghijklmnopqrstuvwxyz0123456789"[randomIndex])
        // A colon goes after every second character except the last, giving six pairs such as
        // a1:b2:c3:d4:e5:f6.
        if (i % 2 == 0 && i != 12) {
          append(":")
        }
      }
    }

    // 保存生成的MAC地址
    UserSession.preferences().putString("key_mac", macAddress)
    return macAddress
  }

  // 获取MAC地址
  fun getMac(): String = macLazy.value;
}
