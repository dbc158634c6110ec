package app.manager

import app.config.PathConfig

/**
 * Where PictureSelector's camera writes its photos.
 */
object CameraOutputConfig {
    /**
     * The same folder as PathConfig.getPhotoDir, created on each call if absent.
     */
    fun outputDir(): String = PathConfig.getPhotoDir()
}
