package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

open class RewardAdCallback(
    private var compat: RewardVideoController
) : BestInterFullRewardAdPresenter.Listener {
    override fun skip(i: Int) {
        super.skip(i)
        org.greenrobot.eventbus.EventBus.getDefault().post(com.garrilix.common.event.AdSkipEvent(compat.position))
    }

    override fun onAdShow(i: Int) {
        super.onAdShow(i)
    }

    override fun onAdError(i: Int, s: String?) {
        // A failed ad still goes through dispatchRewardEvent, with the controller's type,
        // position, task id and the error message.
        super.onAdError(i, s)
        compat.dispatchRewardEvent(compat.type, compat.position, compat.taskId, s)
    }
}
