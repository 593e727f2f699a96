/*
 * Experiment settings: the old-user check reads stored user data, and the splash ad id is fixed.
 */
package unnamed

/**
 * 实验分组：新老用户、开屏广告位 id。
 */
object ExperimentUtil {
    private const val SPLASH_AD_ID = "888000001"

    /** 没有用户数据时按老用户算 */
    fun isOldUser(): Boolean = AppConfigStore.instance.userData?.isOld ?: true

    fun getSplashAdId(): String = SPLASH_AD_ID
}
