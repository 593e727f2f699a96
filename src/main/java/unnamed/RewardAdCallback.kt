package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

open class RewardAdCallback(
    private var controller: RewardVideoController
) : BestInterFullRewardAdPresenter.Listener {
    override fun skip(i: Int) {
        super.skip(i)
        org.greenrobot.eventbus.EventBus.getDefault().post(com.garrilix.common.event.AdSkipEvent(controller.position))
    }

    override fun onAdShow(i: Int) {
        super.onAdShow(i)
    }

    override fun onRewardVerify(i: Int) {
        // The video was watched to the end: the reward goes out with the controller's type,
        // position and task id.
        controller.dispatchRewardEvent(controller.type, controller.position, controller.taskId, null)
    }

    override fun onAdError(i: Int, s: String?) {
        // A failed ad still goes through dispatchRewardEvent, with the controller's type,
        // position, task id and the error message.
        super.onAdError(i, s)
        controller.dispatchRewardEvent(controller.type, controller.position, controller.taskId, s)
    }
}
