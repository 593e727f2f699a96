/*
 * An ad listener tied to a RewardVideoController. A skip posts an AdSkipEvent with the
 * controller's position on the default EventBus. An error dispatches the controller's event with
 * its type, position, task id and the error message.
 */
package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

open class SplashAdCallback(private var controller: RewardVideoController) : BestInterFullRewardAdPresenter.Listener {
    override fun skip(adType: Int) {
        super.skip(adType)
        org.greenrobot.eventbus.EventBus.getDefault().post(com.garrilix.common.event.AdSkipEvent(controller.position))
    }

    override fun onAdShow(adType: Int) {
        super.onAdShow(adType)
    }

    override fun onAdError(code: Int, message: String?) {
        super.onAdError(code, message)
        controller.dispatchRewardEvent(controller.type, controller.position, controller.taskId, message)
    }
}
