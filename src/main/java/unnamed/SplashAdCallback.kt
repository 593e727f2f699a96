package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

open class SplashAdCallback(private var controller: RewardVideoController) : BestInterFullRewardAdPresenter.Listener {
    override fun skip(i: Int) {
        super.skip(i)
        org.greenrobot.eventbus.EventBus.getDefault().post(com.garrilix.common.event.AdSkipEvent(controller.position))
    }

    override fun onAdShow(i: Int) {
        super.onAdShow(i)
    }

    override fun onAdError(i: Int, s: String?) {
        super.onAdError(i, s)
        // A failed ad still goes through dispatchRewardEvent, with the controller's type,
        // position, task id and the error message.
        controller.dispatchRewardEvent(controller.type, controller.position, controller.taskId, s)
    }
}
