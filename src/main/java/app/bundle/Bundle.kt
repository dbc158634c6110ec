/*
 * Builds an Android Bundle from key/value pairs. For each pair it picks the typed put call from
 * the value's runtime type, and it throws IllegalArgumentException for a value it cannot store.
 * Pairs are written in order, so a repeated key keeps its last value. IBinder, Size and SizeF
 * values are handed to BundleBinders and BundleSizes instead of being put directly.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The pair count is only the initial capacity of the new Bundle.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        // Branch order matters. Bundle is itself Parcelable, so it is tested first to get
        // putBundle. Arrays, primitive ones included, are Serializable on the JVM, so every array
        // branch has to come before the Serializable fallback.
        when (value) {
            // A null value is stored as a null String entry, whatever type the caller meant.
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            is Array<*> -> {
                // An Array<*> always has an array class, so componentType is non-null. The element
                // type comes from the array's declared class, not its contents. For example,
                // arrayOf<Any>("a") has Object components, matches no branch below and throws.
                val componentType = value::class.java.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence so that arrayOf("a", "b") is stored
                    // with putStringArray rather than putCharSequenceArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other Serializable element type stores the whole array as one
                    // Serializable value. For example, arrayOf(1, 2) has Integer components and
                    // lands here.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }

            is Serializable -> putSerializable(key, value)
            is IBinder -> BundleBinders.putBinder(this, key, value)
            is Size -> BundleSizes.putSize(this, key, value)
            is SizeF -> BundleSizes.putSizeF(this, key, value)

            else -> {
                // Reached only when no branch above matches. The message names the value's class
                // and the key.
                val valueType = value::class.java.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
}
