package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

open class RewardAdCallback(
    private var controller: RewardVideoController
) : BestInterFullRewardAdPresenter.Listener {
    override fun skip(adType: Int) {
        super.skip(adType)
        org.greenrobot.eventbus.EventBus.getDefault().post(com.garrilix.common.event.AdSkipEvent(controller.position))
    }

    override fun onAdShow(adType: Int) {
        super.onAdShow(adType)
    }

    override fun onRewardVerify(adType: Int) {
        // The video was watched to the end: the reward goes out with the controller's type,
        // position and task id.
        controller.dispatchRewardEvent(controller.type, controller.position, controller.taskId, null)
    }

    override fun onAdError(code: Int, message: String?) {
        // A failed ad still goes through dispatchRewardEvent, with the controller's type,
        // position, task id and the error message.
        super.onAdError(code, message)
        controller.dispatchRewardEvent(controller.type, controller.position, controller.taskId, message)
    }
}
