package util

import android.content.Context
import com.xxx.lib.ui.activity.WebViewActivity

/**
 * Opens a server-given H5 page in the app's web view screen.
 */
object H5Navigator {
    /**
     * A null or blank url opens nothing.
     */
    fun open(context: Context?, url: String?) {
        if (url.isNullOrBlank()) return
        // Only the url is checked here; the context is passed on as given, null included.
        WebViewActivity.start(context, url)
    }
}
