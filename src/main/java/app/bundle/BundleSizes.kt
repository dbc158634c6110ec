/*
 * Java-callable static wrappers that store a Size or SizeF in a Bundle under a key; bundleOf
 * routes both types here.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object BundleSizes {
    @JvmStatic
    fun putSize(
        bundle: Bundle,
        key: String,
        size: Size?
    ) {
        bundle.putSize(key, size)
    }

    @JvmStatic
    fun putSizeF(
        bundle: Bundle,
        key: String,
        sizeF: SizeF?
    ) {
        bundle.putSizeF(key, sizeF)
    }
}
