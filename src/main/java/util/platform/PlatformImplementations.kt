package util.platform

import java.lang.reflect.Method

/**
 * Base of util.exception.SuppressedExceptionAdder: adds a suppressed exception through
 * Throwable.addSuppressed when the running Java has it (looked up by reflection), else does nothing.
 */
open class PlatformImplementations {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found nothing, the safe call skips it and the exception is silently not
        // attached.
        ReflectThrowable.addSuppressed?.invoke(cause, exception)
    }

    private object ReflectThrowable {
        /**
         * The lookup runs once, when ReflectThrowable is first used, and its result is kept.
         */
        @JvmField
        val addSuppressed: Method? = Throwable::class.java.methods.find {
            // Matches only the overload taking exactly one Throwable.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }
}
