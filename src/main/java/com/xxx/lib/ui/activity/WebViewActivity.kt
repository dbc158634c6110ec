/*
 * Shows either a web page or a passed HTML fragment in a WebView, with the page title in the title
 * bar and a progress bar. The WebView is created lazily and attached to the container on first
 * access. pageClient shows and hides the progress bar and adopts the page title, while
 * progressClient feeds the load percentage to the bar. JavaScript is enabled only between onStart
 * and onStop. The companion start sets only the title and link extras, so loading HTML through
 * "extra_text" needs an intent built elsewhere.
 */
package com.xxx.lib.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.xxx.lib.base.BaseActivity
import config.DebugSettings
import databinding.ActivityWebViewBinding
import app.util.HtmlContentFormatter

class WebViewActivity : BaseActivity() {
    private val binding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }

    override fun getContentView(): View = binding.root

    /**
     * The lazy delegate defers creation until after construction. By then pageClient and
     * progressClient, which are declared below, already hold their objects; an eager initializer
     * would assign null clients.
     */
    private val webView by lazy {
        WebView(this).apply {
            settings.apply {
                setGeolocationEnabled(true)
                domStorageEnabled = true
                databaseEnabled = true
            }
            webViewClient = pageClient
            webChromeClient = progressClient
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The first access to webView, from init or onStart, is what places it in the layout.
            binding.webContainer.addView(this)
        }
    }

    private val pageClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            binding.progressBar.visibility = View.INVISIBLE
            // Blank titles and "about:blank" are skipped, so the title passed in the intent stays
            // in place for untitled pages.
            if (!view?.title.isNullOrBlank() && view?.title != "about:blank") {
                setTitle(view?.title)
            }
            if (DebugSettings.AppConfig.isDebug()) {
                Log.i("link", "link=$url")
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            binding.progressBar.visibility = View.VISIBLE
        }
    }
    private val progressClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            binding.progressBar.progress = newProgress
        }
    }

    private val ipAddress by lazy { NetworkUtils.getIPAddress(true) }
    private val deviceId by lazy { DeviceUtils.getUniqueDeviceId() }
    private val osName = "android"
    private val platform = "android"
    private val androidId by lazy { DeviceUtils.getAndroidID() }
    private val versionCode by lazy { AppUtils.getAppVersionCode() }
    private val versionName by lazy { AppUtils.getAppVersionName() }

    override fun init() {
        // A missing or null extra becomes "", so the blank checks below treat a missing value and
        // an empty one the same way.
        val title = intent.getStringExtra("extra_title") ?: ""
        val link = intent.getStringExtra("extra_link") ?: ""
        val text = intent.getStringExtra("extra_text") ?: ""

        setTitle(title)
        // The link takes precedence over text. If both are blank, nothing is loaded and only the
        // title is shown.
        if (!link.isBlank()) {
            webView.loadUrl(link)
        } else {
            if (!text.isBlank()) {
                // The configured base URL lets relative links and resources in the formatted HTML
                // resolve against the app's server.
                webView.loadDataWithBaseURL(
                    DebugSettings.AppConfig.baseUrl(),
                    HtmlContentFormatter.instance.fitHtmlContent(text),
                    "text/html; charset=UTF-8",
                    null,
                    null
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is turned off again in onStop, so page scripts do not run while the activity is not
        // visible.
        webView.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        webView.settings.javaScriptEnabled = false
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onBackPressed() {
        // if not last page, then goto last page
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from the container before it is torn down. Blanking the content and
        // clearing the history then come before destroy, which must be the last call on this
        // WebView.
        binding.webContainer.removeView(webView)
        webView.run {
            loadDataWithBaseURL(null, "", "text/html; charset=UTF-8", null, null)
            clearHistory()
            destroy()
        }
    }

    companion object Companion {
        /**
         * The title defaults to "", and a null link ends up as "" in init. Either way the page is
         * started without a text extra.
         */
        fun start(context: Context?, link: String?, title: String? = "") {
            context?.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_link", link)
            })
        }

        /** RegistActivity's name for [start]. */
        fun launch(context: Context?, link: String?, title: String? = "") = start(context, link, title)
    }
}
