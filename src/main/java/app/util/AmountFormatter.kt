/*
 * Formatting and checking helpers for money amounts, card numbers, passwords and timestamps. The
 * only state is two shared DecimalFormat instances. Both timestamp helpers parse a compact
 * yyyyMMddHHmmss string and fall back to the input unchanged when parsing fails.
 */
package app.util

import com.blankj.utilcode.util.TimeUtils

import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * description 工具类
 */
object AmountFormatter {
    /** The object itself, for callers that write AmountFormatter.instance. */
    val instance get() = this

    /**
     * 格式化存取款金额
     */
    val amountFormat = DecimalFormat("###,###,###,##0.00")

    /**
     * 格式化金额
     */
    val plainAmountFormat = DecimalFormat("###########0.00")

    /**
     * Null gives "0.00"; otherwise the amount gets two decimals and no grouping, so 1234.5 becomes
     * "1234.50" (amountFormat would give "1,234.50"); if formatting throws, Kotlin's toString is
     * returned.
     */
    fun formatAmount(amount: Double?): String =
        amount?.let {
            try {
                plainAmountFormat.format(it)
            } catch (e: Exception) {
                it.toString()
            }
        } ?: "0.00"

    /**
     * 卡号信息脱敏
     */
    fun maskMiddle(text: String?): String {
        if (text == null) return ""
        if (text.length < 12) return text
        // Characters 6 to 11 become six asterisks and the rest is kept, so "1234567890123456"
        // becomes "123456******3456"; inputs under 12 characters come back unmasked.
        return text.substring(0, 6) + "******" + text.substring(12)
    }

    /**
     * 密码合法性校验
     */
    fun isValidPassword(password: String?): Boolean {
        // Accepts 6 to 16 letters or digits and nothing else, so a password with a space, a symbol
        // or 17 characters fails.
        val regex = "^[a-zA-Z\\d]{6,16}$"
        return password != null && Pattern.matches(regex, password)
    }

    /**
     * 格式化时间
     *
     * @param time 待格式化的源时间
     */
    fun formatToMinutes(time: String?): String {
        if (time == null) return ""
        var result = time
        try {
            val date: Long = TimeUtils.string2Millis(time, "yyyyMMddHHmmss")
            // A non-positive result counts as a failed parse, and the original string is returned.
            if (date > 0) {
                result = TimeUtils.millis2String(date, "yyyy-MM-dd HH:mm")
            }
        } catch (ignored: Exception) {
        }
        return result
    }

    /**
     * 格式化时间
     *
     * @param time 待格式化的源时间
     */
    fun formatToSeconds(time: String?): String {
        if (time == null) return ""
        var result = time
        try {
            val date: Long = TimeUtils.string2Millis(time, "yyyyMMddHHmmss")
            if (date > 0) {
                result = TimeUtils.millis2String(date, "yyyy-MM-dd HH:mm:ss")
            }
        } catch (ignored: Exception) {
        }
        return result
    }
}
