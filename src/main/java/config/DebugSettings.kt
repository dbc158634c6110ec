package config

import com.blankj.utilcode.util.Utils
import com.xxx.lib.R

/**
 * Debug flag and build environment, set once at start; the backend's base URL is the string setting `base_url`,
 * or the system property `customer.baseUrl` where one is given (runs and tests on this machine).
 */
object DebugSettings {
    private var debug = false
    private var environment = "release"

    fun setDebug(debug: Boolean, environment: String) {
        this.debug = debug
        this.environment = environment
    }

    object AppConfig {
        fun isDebug() = debug

        /**
         * Only debug false with environment exactly "release" gives true; debug true or "staging"
         * gives false.
         */
        fun isCrashReportEnabled() = !debug && environment == "release"

        /**
         * A set system property wins over the string resource.
         */
        fun baseUrl(): String = System.getProperty("customer.baseUrl") ?: Utils.getApp().getString(R.string.base_url)
    }
}
