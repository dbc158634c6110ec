package util.exception

import util.platform.PlatformImplementations

/**
 * Adds suppressed exceptions through [Throwable.addSuppressed] when the SDK level read by
 * reflection is at least 19 or could not be read; otherwise defers to the base class.
 */
open class SuppressedExceptionAdder constructor() : PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeastOrUnknown(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    fun isSdkAtLeastOrUnknown(version: Int): Boolean {
        // Read once, when SdkVersion is initialised, and reused for every call.
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    object SdkVersion {
        /** SDK level read via reflection; null when it is unavailable or not positive. */
        @JvmField
        val sdkInt: Int? = try {
            // Loaded by name so the code does not depend on the Android Build class at compile
            // time; any failure falls back to null.
            val cls = Class.forName("android.os.Build\$VERSION")
            val sdkInt = cls.getField("SDK_INT").get(null) as? Int
            sdkInt?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }

}
