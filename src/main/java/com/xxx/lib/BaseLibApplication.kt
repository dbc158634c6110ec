/*
 * Sets process-wide defaults and third-party setup for the app. The companion's static init
 * installs classic header and footer creators for every SmartRefreshLayout before any instance of
 * this class exists. onCreate registers the Application with Utils and styles default toasts.
 * initThirdParty runs only in the main process: it starts crash reporting when enabled, configures
 * and starts the X5 web core, starts ARouter, then calls clear to wipe cache folders in the
 * background. It reads the app through Utils.getApp(), so it must run after onCreate has called
 * Utils.init.
 */
package com.xxx.lib

import android.app.Application
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ProcessUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.manager.PictureCacheManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import config.CacheManager
import config.DebugSettings
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseLibApplication : Application() {

    companion object {
        init {
            // Runs once when the class is initialized, so the creators are in place before any
            // refresh layout inflates; the lambdas ignore their second parameter.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                return@setDefaultRefreshHeaderCreator ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                return@setDefaultRefreshFooterCreator ClassicsFooter(context)
            }
        }

        fun clear() {
            // GlobalScope.launch runs the deletions on a background dispatcher, tied to no screen,
            // so this call returns before the files are gone.
            GlobalScope.launch {
                FileUtils.delete(CacheManager.tempCacheDir())
                FileUtils.delete(CacheManager.fileCacheDir())
                PictureCacheManager.deleteCacheDirFile(Utils.getApp(), SelectMimeType.ofImage())
                PictureCacheManager.deleteAllCacheDirFile(Utils.getApp())
            }
        }

        fun initThirdParty() {
            // Secondary processes also create an Application, and this check keeps all of this
            // setup out of them.
            if (ProcessUtils.isMainProcess()) {
                if (DebugSettings.AppConfig.isCrashReportEnabled())
                    CrashReport.initCrashReport(Utils.getApp(), "YOUR_BUGLY_APP_ID", false)
                val map = HashMap<String, Any>()
                map.put("use_speedy_classloader", true)
                map.put("use_dexloader_service", true)
                QbSdk.initTbsSettings(map)
                // 在调用TBS初始化、创建WebView之前进行如下配置
                QbSdk.setDownloadWithoutWifi(true)
                //初始化X5
                QbSdk.initX5Environment(Utils.getApp(), null)
                // Log and debug modes are turned on only in debuggable builds, and they must
                // precede ARouter.init to take effect.
                if (AppUtils.isAppDebug()) {
                    ARouter.openLog()
                    ARouter.openDebug()
                }
                ARouter.init(Utils.getApp())
                // The cache wipe runs on every main-process start, after routing is ready.
                clear()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // initThirdParty and clear read the app through Utils.getApp(), which depends on this
        // registration.
        Utils.init(this)
        // Every toast made through the default maker shows centered, in the dark style.
        ToastUtils.getDefaultMaker().run {
            setGravity(Gravity.CENTER, 0, 0)
            setMode("dark")
        }
    }
}
