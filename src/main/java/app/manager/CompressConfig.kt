package app.manager

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * PictureSelector's compression: each picked or taken picture is scaled down to at most
 * [MAX_SIDE] pixels on its longer side and saved as a JPEG in the app's files, which PictureSelector
 * then hands back as the media's compressPath.
 */
object CompressConfig {
    private const val MAX_SIDE = 1920

    private const val QUALITY = 85

    fun engine(): CompressFileEngine = ImageCompressEngine

    private object ImageCompressEngine : CompressFileEngine {
        /**
         * Runs on the calling thread, one picture at a time. Every source gets its callback: the
         * key is the path PictureSelector gave (the content uri itself, or the file's path), the
         * value the compressed file, or null when the picture could not be read, so the media keeps
         * only its real path.
         */
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            source.forEach { uri ->
                val key = if (uri.scheme == ContentResolver.SCHEME_CONTENT) uri.toString() else uri.path
                call.onCallback(key, compress(context, uri)?.absolutePath)
            }
        }

        private fun compress(context: Context, uri: Uri): File? {
            return try {
                // The first pass decodes only the size, not the pixels.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it, null, bounds)
                }
                var sampleSize = 1
                // Doubles sampleSize until the longer side fits: 4000 px gives 4, decoded at 1000
                // px. An unreadable source leaves outWidth at -1, so sampleSize stays 1.
                while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
                    sampleSize *= 2
                }
                val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                // A null stream or an undecodable picture returns null, so the caller reports no
                // compressed path for it.
                val bitmap = context.contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it, null, options)
                } ?: return null
                // PictureSelector (Android 10 and later) keeps a compressed path only when it lies in
                // the app's own storage ("Android/data/" or "data/user/").
                val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "compress")
                if (!dir.exists()) dir.mkdirs()
                // createTempFile gives every output a unique name, so pictures in one batch never
                // overwrite each other.
                val file = File.createTempFile("compress_", ".jpg", dir)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
                bitmap.recycle()
                file
            } catch (e: Exception) {
                // Any failure, such as a full disk, yields null for this picture alone; the
                // remaining sources are still compressed.
                e.printStackTrace()
                null
            }
        }
    }
}
