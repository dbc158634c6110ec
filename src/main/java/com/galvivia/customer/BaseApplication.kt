/*
 * Application class that turns debug off in release mode at startup and leaves third-party setup
 * to onPrivacyAgreed.
 */
package com.galvivia.customer

import com.xxx.lib.BaseLibApplication
import config.DebugSettings

class BaseApplication : BaseLibApplication() {
    override fun onCreate() {
        super.onCreate()
        DebugSettings.setDebug(false, "release")
    }

    companion object {
        fun onPrivacyAgreed() {
            BaseLibApplication.initThirdParty()
        }
    }
}
