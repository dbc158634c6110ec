package config

import com.blankj.utilcode.util.SPUtils

/**
 * One named preferences file; a blank string is what an absent key reads as.
 */
class Prefs(name: String) {
    /**
     * Every Prefs made with the same name reads and writes the same file.
     */
    private val sp = SPUtils.getInstance(name)

    fun getString(key: String): String = sp.getString(key)

    fun put(key: String, value: String?) = sp.put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    fun getBoolean(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = sp.put(key, value)
}
