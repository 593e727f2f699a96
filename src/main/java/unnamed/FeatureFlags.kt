package unnamed

/**
 * Feature switches. The balance notification uses either the large picture or the custom layout,
 * so the two notification flags are one switch read both ways.
 */
object FeatureFlags {
    var largeImageNotification = false
    var customAddWidgetDialog = true

    fun isLargeImageEnabled(): Boolean = largeImageNotification

    fun isCustomLayoutEnabled(): Boolean = !largeImageNotification

    // Own confirmation before the system's pin prompt for the desktop earn widget
    fun shouldShowCustomAddDialog(): Boolean = customAddWidgetDialog
}
