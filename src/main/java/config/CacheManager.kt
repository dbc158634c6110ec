package config

import com.blankj.utilcode.util.PathUtils
import user.UserManager

/**
 * App preferences (privacy consent, first-run guide) and the cache directories.
 */
object CacheManager {
    /**
     * The preferences file is opened on first access, not when CacheManager loads.
     */
    val instance by lazy { Prefs("app_config") }

    fun isLoggedIn() = UserManager.isLoggedIn()

    /**
     * Paths have no trailing slash; a cache path of ".../cache" gives ".../cache/temp".
     */
    fun tempCacheDir() = PathUtils.getInternalAppCachePath() + "/temp"

    fun fileCacheDir() = PathUtils.getInternalAppFilesPath() + "/file"

    /** Glide's disk cache, by name inside the app's cache directory. */
    fun imageCacheDir() = "image"
}
