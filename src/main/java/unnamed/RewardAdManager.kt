/*
 * Shows banner, rewarded video, native feed, interstitial and full-screen ads through presenter
 * objects held by one shared object. Each show call returns early when the activity is null,
 * creates its presenter only when none is held, configures it, then shows it. Caller lambdas
 * receive the ad position. The two feed entry points first check the app config and collapse the
 * layout when ads are hidden.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdContainerPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.reference.KWeakReference
import me.hgj.jetpackmvvm.ext.view.gone

object RewardAdManager {
    /**
     * The simple class name of this object, also exposed to Java callers through the tag getter.
     */
    private val TAG = javaClass.simpleName
    @JvmStatic
    val tag: String get() = TAG

    /**
     * Each cached presenter is read and written through a KWeakReference delegate, and any read
     * that yields null makes the show call create a new presenter.
     */
    private val rewardVideoPresenterRef = KWeakReference<BestInterFullRewardAdPresenter>()
    private var rewardVideoPresenter by rewardVideoPresenterRef

    private val interactionAdPresenterRef = KWeakReference<InterFullSinglePresenter>()
    private var interactionAdPresenter by interactionAdPresenterRef

    private val fullScreenPresenterRef = KWeakReference<FullScreenPresenter>()
    private var fullScreenPresenter by fullScreenPresenterRef

    private val feedAdSmallPresenterRef = KWeakReference<FeedAdSmallPresenter>()
    private var feedAdSmallPresenter by feedAdSmallPresenterRef

    /**
     * 单个原生信息流广告
     * */
    private val feedAdNativeSinglePresenterRef = KWeakReference<AdContainerPresenter>()
    private var feedAdNativeSinglePresenter by feedAdNativeSinglePresenterRef

    @JvmStatic
    fun showBannerAd(
        activity: Activity?,
        layout: FrameLayout?,
        bannerFeedBean : BannerFeedBean?
    ) {
        // Unlike the other entry points, a missing layout also aborts here, since the banner needs
        // a container to show in.
        if (activity == null || layout == null) return
        if (feedAdSmallPresenter == null) {
            feedAdSmallPresenter = FeedAdSmallPresenter(activity)
        }
        feedAdSmallPresenter?.apply {
            // With no bean, the small ad type defaults to 1 and the dark style to false, while
            // module_type passes through as null.
            setAdParams(bannerFeedBean?.smallAdType ?: 1, bannerFeedBean?.module_type)
            setDarkStyle(bannerFeedBean?.isDarkStyle?:false)
            showAd(layout, activity)
        }
    }

    @JvmStatic
    fun showRewardVideoAd(
        activity: Activity?,
        param: RewardVideoParam,
        onReward: ((Int) -> Unit)? = null,
        onFail: ((Int) -> Unit)? = null
    ) {
        if (activity == null) return
        if (rewardVideoPresenter == null) {
            // The presenter comes from the class's getInstance and is stored here, so later calls
            // reuse it while the reference still holds it.
            rewardVideoPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val taskId = param.getTaskId()
        val did = param.getDid()
        // A new controller is built on every call, so task info and callbacks never carry over
        // from an earlier video.
        val controller = RewardVideoController(activity, param.getType())
        // TextUtils.isEmpty is true for null as well as for an empty string, so a null task id or
        // did is passed on as an empty string.
        controller.setTaskInfo(
            param.getPosition(), if (TextUtils.isEmpty(taskId)) "" else taskId,
            if (TextUtils.isEmpty(did)) "" else did, param.getPageHashCode())
        // Both outcomes report only the position taken from param, and the gold bean and error
        // text are dropped.
        controller.setSingleTaskCallback(object : RewardVideoCallback {
            override fun onReward(bean: GoldBean?, errorMsg: String?) {
                onReward?.invoke(param.getPosition())
            }
            override fun onFail(errorMsg: String?) {
                onFail?.invoke(param.getPosition())
            }
        })
        // The reward count in the app config is reset to 0 before every rewarded video is shown.
        AppConstants.appConfig.resetRewardTimes(0)
        rewardVideoPresenter?.apply {
            // The presenter receives the controller's current module type, a RewardAdCallback
            // built on the same controller, and the replay flag from param.
            showAd(activity, controller.getCurrentModuleType(), RewardAdCallback(controller), param.isOpenAgainPlay())
        }
    }


    @JvmStatic
    fun showFeedAdSmall(
        activity: Activity?,
        layout: FrameLayout?,
        nativeFeedBean: NativeFeedBean,
        listener: AdShowListener?
    ) {
        if (activity == null) return

        // When ads are hidden, the container is set to gone and no presenter is built or bound.
        if (AppConstants.appConfig.isAdHidden()) {
            layout?.gone()
            return
        }

        // This path builds a fresh FeedAdPresenter on every call instead of caching one, so each
        // layout gets its own presenter and listener.
        val feedAdPresenter = FeedAdPresenter(activity)
        feedAdPresenter.setAdShowListener(listener)
        feedAdPresenter.bind(nativeFeedBean.isDialog,nativeFeedBean.module_type,nativeFeedBean.did)
        feedAdPresenter.show(activity, layout)
    }


    /**
     * 显示单个原生信息流广告
     * */
    @JvmStatic
    fun showFeedAdNativeSingle(
        activity: Activity?,
        layout: FrameLayout?,
        nativeFeedBean: NativeFeedBean,
        listener: AdShowListener? = null
    ) {
        if (activity == null) return

        if (AppConstants.appConfig.isAdHidden()) {
            layout?.gone()
            return
        }

        // This native feed presenter is cached like the other ad types, so one instance serves
        // successive layouts.
        if (feedAdNativeSinglePresenter == null) {
            feedAdNativeSinglePresenter = AdContainerPresenter.getInstance(activity)
        }

        // A null listener leaves in place whatever listener the cached presenter already had.
        // apply returns the same presenter, so the assignment only stores it back through the
        // delegate.
        listener?.let {
            feedAdNativeSinglePresenter = feedAdNativeSinglePresenter?.apply { setAdShowListener(it) }
        }


        feedAdNativeSinglePresenter?.apply {
            bind(nativeFeedBean.isDialog,nativeFeedBean.module_type,nativeFeedBean.did)
            show(activity, layout)
        }
    }

    @JvmStatic
    fun showInteractionAd(
        activity: Activity?,
        position: Int,
        onShow: ((Int) -> Unit)? = null,
        onClose: ((Int) -> Unit)? = null,
        onFail: ((Int) -> Unit)? = null
    ) {
        if (activity == null) return
        if (interactionAdPresenter == null) {
            interactionAdPresenter = InterFullSinglePresenter.getInstance(activity)
        }
        interactionAdPresenter?.apply {
            // Each event hands back the position passed in, so one set of lambdas can tell several
            // placements apart.
            show(position, object : AdEventListener {
                override fun onAdShow() {
                    onShow?.invoke(position)
                }

                override fun onAdClose() {
                    onClose?.invoke(position)
                }

                override fun onAdLoad() {
                    onFail?.invoke(position)
                }
            }, activity)
        }
    }

    @JvmStatic
    fun showFullScreenAd(
        activity: Activity?,
        position: Int,
        onShow: ((Int) -> Unit)? = null,
        onClose: ((Int) -> Unit)? = null,
        onFail: ((Int) -> Unit)? = null
    ) {
        if (activity == null) return
        if (fullScreenPresenter == null) {
            fullScreenPresenter = FullScreenPresenter.getInstance(activity)
        }
        fullScreenPresenter?.apply {
            // Same flow as the interaction ad, except that each event is also logged under the
            // class tag with the position and whether its callback is null.
            show(position, object : AdEventListener {
                override fun onAdShow() {
                    LogUtil.log(tag,"full_screen_ad_onAdShow:$position")
                    onShow?.invoke(position)
                }

                override fun onAdClose() {
                    LogUtil.log(tag,"full_screen_ad_onAdClose:$position  ${onClose == null}")
                    onClose?.invoke(position)
                }

                override fun onAdLoad() {
                    LogUtil.log(tag,"full_screen_ad_onAdFail:$position  ${onFail == null}")
                    onFail?.invoke(position)
                }
            }, activity)
        }
    }
}
