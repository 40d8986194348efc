/*
 * Uses Throwable.addSuppressed on KitKat or newer and otherwise defers to the base strategy. The
 * SDK level is read once by reflection.
 */
package unnamed

import android.os.Build

open class SuppressingThrowableStrategy : ThrowableStrategy() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * An unknown level counts as new enough, so addSuppressed is called directly wherever Build is
     * unreadable.
     */
    fun isSdkAtLeast(sdkInt: Int): Boolean = AndroidSdkVersion.sdkInt?.let { it >= sdkInt } ?: true

    object AndroidSdkVersion {
        val sdkInt = run {
            val field = runCatching {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            }.getOrNull()

            val intValue = runCatching {
                field?.get(null)
            }.getOrNull()

            // A missing field, or a value that is zero, negative or not an Int, leaves the level
            // null.
            intValue?.takeIf { it is Int && it > 0 } as Int?
        }
    }
}
