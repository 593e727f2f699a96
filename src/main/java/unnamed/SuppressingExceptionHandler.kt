package unnamed

open class SuppressingExceptionHandler : ExceptionHandlerBase() {
    private object SdkIntHolder {
        /**
         * Read by reflection so the handler also works off Android; zero, negative or unreadable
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
        // Null counts as new enough, so addSuppressed is attempted.
        return sdkInt == null || sdkInt >= value
    }

    override fun handleException(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android only from API 19; older SDKs use the parent's
        // handling.
        if (isSdkAtLeast(19)) cause.addSuppressed(exception) else super.handleException(cause, exception)
    }
}
