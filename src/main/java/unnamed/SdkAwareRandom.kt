package unnamed

import kotlin.random.Random

internal open class SdkAwareRandom : SuppressingExceptionHandler() {
    private object SdkIntHolder {
        /**
         * Read by reflection so this class also loads off Android; zero, negative or unreadable
         * values become null.
         */
        val SDK_INT: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

    /**
     * Returns a boolean indicating that the current SDK version is at least the given [value].
     * If the current SDK version cannot be determined, the function returns `true`.
     */
    @Suppress("SameParameterValue")
    private fun isSdkAtLeast(value: Int): Boolean {
        val sdkInt = SdkIntHolder.SDK_INT
        // Null counts as new enough.
        return sdkInt == null || sdkInt >= value
    }

    override val impl: Random get() = when {
        // A new PlatformRandom on every read from API 24; older SDKs use the parent's source.
        isSdkAtLeast(24) -> PlatformRandom()
        else -> super.impl
    }
}
