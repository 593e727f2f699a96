package unnamed

/**
 * 功能开关（本地存储，可由配置写入）
 */
object FeatureFlags {

    /** 余额通知用大图样式；否则用自定义布局 */
    @JvmStatic
    fun isLargeImageEnabled(): Boolean = SettingsStore.getBoolean("FEATURE_NOTIFICATION_LARGE_IMAGE")

    /** 余额通知用自定义布局，与大图样式互斥 */
    @JvmStatic
    fun isCustomLayoutEnabled(): Boolean = !isLargeImageEnabled()

    /** 添加小组件时先显示自定义提示弹窗 */
    @JvmStatic
    fun shouldShowCustomAddDialog(): Boolean = SettingsStore.getBoolean("FEATURE_CUSTOM_ADD_WIDGET_DIALOG", true)
}
