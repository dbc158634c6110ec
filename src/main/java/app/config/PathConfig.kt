package app.config

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Where the app keeps its own files.
 */
object PathConfig {
    /**
     * Photos taken for recognition and upload: "photo" in the app's external files folder, or in
     * its internal files folder when there is no external storage. The folder is created if missing.
     */
    fun getPhotoDir(): String {
        val app = Utils.getApp()
        // getExternalFilesDir returns null when external storage is unavailable; the filesDir
        // fallback keeps the path non-null.
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "photo")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
}
