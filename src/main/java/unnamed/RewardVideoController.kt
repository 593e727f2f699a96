/*
 * Holds the task details of one reward-video slot and, when a video finishes, turns a numeric
 * callback type into the matching EventBus event, or into a gold request whose result goes to the
 * registered callback. setTaskInfo and setSingleTaskCallback store the state that later steps
 * read: requestGold reads the stored did and taskId, the 24002 branch reads the stored extra, and
 * getModuleType reads the stored taskId. For this reason those setters should run before
 * dispatchRewardEvent. getModuleType separately maps a type and position pair to a label string
 * for logging and reporting. getCurrentModuleType applies that mapping to the constructor's type
 * and the stored position.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.TaskWithdrawEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdPositionEvent
import com.garrilix.common.event.AnswerApplyEvent
import com.garrilix.common.event.AnswerFreeEnergyEvent
import com.garrilix.common.event.AnswerSignInEvent
import com.garrilix.common.event.BrushVideoEvent
import com.garrilix.common.event.ChatGroupFinishEvent
import com.garrilix.common.event.DailyVideoEvent
import com.garrilix.common.event.ExitAppRewardEvent
import com.garrilix.common.event.HomeTaskRewardEvent
import com.garrilix.common.event.HomeVideoRewardEvent
import com.garrilix.common.event.MeditationUnlockEvent
import com.garrilix.common.event.MineApplyEvent
import com.garrilix.common.event.PositionRewardEvent
import com.garrilix.common.event.RedPackTaskEvent
import com.garrilix.common.event.RewardCallbackEvent
import com.garrilix.common.event.SleepRecordUnlockEvent
import com.garrilix.common.event.SleepResultUnlockEvent
import com.garrilix.common.event.VideoProgressEvent
import org.greenrobot.eventbus.EventBus

class RewardVideoController(val activity: Activity, val type: Int) {
    /**
     * The class's simple name, used as the tag for every log line written here.
     */
    private val tag = RewardVideoController::class.java.simpleName
    /**
     * Can only be changed through setTaskInfo and starts at 0; getCurrentModuleType reads it,
     * while dispatchRewardEvent uses its own position argument instead.
     */
    var position = 0
        private set
    /**
     * Never null, because setTaskInfo turns null into an empty string; it is sent with the gold
     * request and compared with "take_newer_red" in the 24002 label branch.
     */
    var taskId = ""
        private set
    /**
     * Read only when building the gold request.
     */
    private var did = ""
    /**
     * Stays null if setTaskInfo is given an explicit null, and only the 24002 dispatch branch
     * reads it, with null treated as 0.
     */
    private var extra: Int? = 0
    /**
     * The only receiver of requestGold's outcome; while it is null, success and failure are both
     * dropped.
     */
    private var mCallBack: RewardVideoCallback? = null

    /**
     * Reached only from dispatchRewardEvent with type 2000, and uses the stored did and taskId
     * rather than any dispatch argument.
     */
    private fun requestGold() {
        LogUtil.d(tag, "---------- did =" + did + " mTaskId = " + taskId)

        // When the activity is no longer alive, it returns before any request is made, so neither
        // onReward nor onFail is called.
        if (!ActivityUtil.isActivityAlive(activity)) return
        val callback: GoldCallback<GoldBean> = object : GoldCallback<GoldBean> {
            override fun onSuccess(bean: GoldBean?, status: Int) {
                // A null bean is reported as a failure.
                if (bean == null) {
                    mCallBack?.onFail("网络错误、请稍后重试")
                    return
                }
                // Only status 200 counts as success and passes the bean on with the "double" tag.
                // Any other status, for example 500, shows bean.msg as a toast and also passes it
                // to onFail.
                if (status == 200) {
                    mCallBack?.onReward(bean, "double")
                } else {
                    ToastUtil2.show(bean.msg)
                    mCallBack?.onFail(bean.msg)
                }
            }

            // An empty error message is replaced by the fixed network-error text, so onFail never
            // receives an empty string through this path.
            override fun onError(errMsg: String, code: Int) {
                LogUtil.d(tag, "requestGold error code = $code msg = $errMsg")
                mCallBack?.onFail(errMsg.ifEmpty { "网络错误、请稍后重试" })
            }
        }
        // The request carries the current user id together with the stored did and taskId, and its
        // outcome arrives through the callback above.
        GoldRequest(callback).request(
            UserIdProvider.getInstance().getUserId(), did, taskId
        )
    }

    /**
     * Every call overwrites all four fields. An omitted extra becomes 0, but an explicit null is
     * kept as null.
     */
    fun setTaskInfo(position: Int, taskId: String?, did: String?, extra: Int? = 0) {
        this.position = position
        this.taskId = taskId.orEmpty()
        this.did = did.orEmpty()
        this.extra = extra
        LogUtil.i(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }

    /**
     * Replaces any earlier callback; passing null silences every later gold result.
     */
    fun setSingleTaskCallback(callBack: RewardVideoCallback?) {
        mCallBack = callBack
    }

    /**
     * Returns the module label reported for a reward video of the given callback type and position;
     * combinations without a label give an empty string.
     */
    fun getModuleType(callBackType: Int, position: Int): String {
        // This default survives only for type 4000, because every other branch, including the else
        // branches, assigns its own label.
        var module_id = "猜成语"
        when (callBackType) {
            // Type 1000 gets a label only for the flip-card position; every other position gives
            // an empty string.
            1000 -> {
                if (position == AdPositionEvent.POSITION_FLIP_CARD) {
                    module_id = "翻牌"
                } else {
                    module_id = ""
                }
            }
            // Type 2000 starts from a base label, and the two position checks are separate ifs
            // that can each override it, with the big-wheel check running last.
            2000 -> {
                module_id = "${TextResources.getText40()}"
                if (position == AdPositionEvent.POSITION_WHEEL_EXTRA) {
                    module_id = "${TextResources.getText14()}${TextResources.getText17()}${TextResources.getText40()}"
                }
                if (position == AdPositionEvent.POSITION_BIG_WHEEL) {
                    module_id = "大转盘${TextResources.getText40()}"
                }
            }
            // Type 5000 tests the AdPositionEvent positions in order and the first match wins; an
            // unmatched position gives an empty string. The main-page and detail-page positions
            // produce the same label.
            5000 -> {
                if (position == AdPositionEvent.POSITION_MAIN_PAGE) {
                    module_id = "${TextResources.getText36()}界面"
                } else if (position == AdPositionEvent.POSITION_DETAIL_PAGE) {
                    module_id = "${TextResources.getText36()}界面"
                } else if (position == AdPositionEvent.POSITION_CRAZY_ANSWER) {
                    module_id = "疯狂答题王"
                } else if (position == AdPositionEvent.POSITION_IDIOM_GUESS) {
                    module_id = "猜成语${TextResources.getText33()}快"
                } else if (position == AdPositionEvent.POSITION_ADVANCED_SIGN) {
                    module_id = "高级签到"
                } else if (position == AdPositionEvent.POSITION_HOME_FLOAT) {
                    module_id = "首页漂浮${TextResources.getText16()}"
                } else if (position == AdPositionEvent.POSITION_HUNDRED_DAILY) {
                    module_id = "百${TextResources.getText10()}${TextResources.getText12()}天天${TextResources.getText13()}"
                } else if (position == AdPositionEvent.POSITION_RANDOM_DIALOG) {
                    module_id = "随机${TextResources.getText36()}弹窗"
                } else if (position == AdPositionEvent.POSITION_LEVEL_SKIP) {
                    module_id = "千${TextResources.getText10()}闯关看广告免3关"
                } else if (position == AdPositionEvent.POSITION_ZERO_THRESHOLD) {
                    module_id = "零门槛${TextResources.getText16()}${TextResources.getText40()}"
                } else if (position == AdPositionEvent.POSITION_PROP_ENERGY) {
                    module_id = "抽道具能量${TextResources.getText40()}"
                } else if (position == AdPositionEvent.POSITION_PROP_BUTTON) {
                    module_id = "抽道具${TextResources.getText8()}按钮"
                } else if (position == AdPositionEvent.POSITION_LEVEL_SIGN) {
                    module_id = "千${TextResources.getText10()}闯关签到"
                } else if (position == AdPositionEvent.POSITION_LEVEL_PASS) {
                    module_id = "千${TextResources.getText10()}闯关答题过关${TextResources.getText16()}"
                } else if (position == AdPositionEvent.POSITION_CLASSIC_PASS) {
                    module_id = "经典答题过关${TextResources.getText16()}"
                } else if (position == AdPositionEvent.POSITION_FAST_DIALOG) {
                    module_id = "极速${TextResources.getText36()}弹窗"
                } else if (position == AdPositionEvent.POSITION_RAIN_HOME) {
                    module_id = "${TextResources.getText16()}雨首页-${TextResources.getText39()}"
                } else if (position == AdPositionEvent.POSITION_RAIN_EXTRA) {
                    module_id = "${TextResources.getText28()}${TextResources.getText16()}雨${TextResources.getText9()}${TextResources.getText29()}"
                } else if (position == AdPositionEvent.POSITION_RAIN_BONUS) {
                    module_id = "${TextResources.getText28()}${TextResources.getText16()}雨${TextResources.getText36()}${TextResources.getText29()}"
                } else if (position == AdPositionEvent.POSITION_DRAW_PRIVILEGE) {
                    module_id = "抽${TextResources.getText36()}特权"
                } else if (position == AdPositionEvent.POSITION_UNLOCK_RANDOM_VIDEO) {
                    module_id = "解锁随机${TextResources.getText21()}视频"
                } else if (position == AdPositionEvent.POSITION_VIDEO_RANDOM_REWARD) {
                    module_id = "看视频获得随机${TextResources.getText36()}"
                } else if (position == AdPositionEvent.POSITION_EXTRA_VIDEO) {
                    module_id = "额外${TextResources.getText29()}视频"
                } else if (position == AdPositionEvent.POSITION_FEATURE_VIDEO) {
                    module_id = "${TextResources.getText36()}${TextResources.getText39()}视频"
                } else if (position == AdPositionEvent.POSITION_PAGE_NOW) {
                    module_id = "${TextResources.getText36()}页-立即${TextResources.getText33()}"
                } else if (position == AdPositionEvent.POSITION_BEFORE_REWARD_VIDEO) {
                    module_id = "${TextResources.getText36()}前-激励视频"
                } else if (position == AdPositionEvent.POSITION_HOME_BOX) {
                    module_id = "首页${TextResources.getText20()}宝${TextResources.getText13()}${TextResources.getText12()}"
                } else if (position == AdPositionEvent.POSITION_RAIN_GRAB || position == AdPositionEvent.POSITION_RAIN_GRAB_AGAIN || position == AdPositionEvent.POSITION_RAIN_GRAB_MORE) {
                    module_id = "${TextResources.getText16()}雨抢${TextResources.getText16()}"
                } else if (position == AdPositionEvent.POSITION_ANSWER_STAMINA) {
                    module_id = "答题页免费增加体力值"
                } else if (position == AdPositionEvent.POSITION_SPORT_GRID) {
                    module_id = "九宫格-运动${TextResources.getText16()}"
                } else if (position == AdPositionEvent.POSITION_SPORT_EXTRA) {
                    module_id = "额外${TextResources.getText29()}-运动${TextResources.getText16()}"
                } else if (position == AdPositionEvent.POSITION_RESULT_INTERSTITIAL) {
                    module_id = "${TextResources.getText16()}${TextResources.getText34()}结果页插屏"
                } else {
                    module_id = ""
                }
            }
            // From here, most type codes get a fixed label no matter what the position is. Types
            // 15000 and 19000 give identical text.
            7000 -> {
                module_id = "流量${TextResources.getText41()}"
            }
            14000 -> {
                module_id = "${TextResources.getText16()}雨界面"
            }
            11000 -> {
                module_id = "${TextResources.getText14()}${TextResources.getText17()}"
            }
            17000 -> {
                module_id = "退出App${TextResources.getText16()}"
            }
            16000 -> {
                module_id = "刷视频${TextResources.getText40()}${TextResources.getText28()}"
            }
            15000 -> {
                module_id = "随机${TextResources.getText16()}${TextResources.getText39()}"
            }
            // Type 21000 uses the YunDongEvent position constants instead of the AdPositionEvent
            // ones, and an unknown position gives an empty string.
            21000 -> {
                if (position == YunDongEvent.POSITION_RED) {

                    module_id = "${TextResources.getText35()}${TextResources.getText16()}"
                } else if (position == YunDongEvent.POSITION_STEP) {

                    module_id = "步数${TextResources.getText41()}${TextResources.getText16()}"
                } else if (position == YunDongEvent.POSITION_MONEY_RED) {

                    module_id = "零门槛${TextResources.getText16()}"
                } else {
                    module_id = ""
                }
            }

            19000 -> {
                module_id = "随机${TextResources.getText16()}${TextResources.getText39()}"
            }
            22000 -> {
                module_id = "${TextResources.getText16()}${TextResources.getText34()}界面"
            }
            // 23000 and 23001 differ only by the getText40 suffix on the same base label.
            23000 -> {
                module_id = "零门槛${TextResources.getText16()}"
            }
            23001 -> {
                module_id = "零门槛${TextResources.getText16()}${TextResources.getText40()}"
            }
            // Type 24002 matches raw position codes 10001 to 10004, and any other position gives
            // an empty string.
            24002 -> {
                when (position) {
                    10001 -> {
                        // This choice depends on the stored taskId, not on an argument. For
                        // example, after setTaskInfo(10001, "take_newer_red", ...), the call
                        // getModuleType(24002, 10001) returns the variant with an extra getText14
                        // before the final getText16.
                        module_id = if (TextUtils.equals(taskId, "take_newer_red"))
                            "${TextResources.getText14()}${TextResources.getText17()}${TextResources.getText34()}${TextResources.getText13()}${TextResources.getText14()}${TextResources.getText16()}"
                        else
                            "${TextResources.getText14()}${TextResources.getText17()}${TextResources.getText34()}${TextResources.getText13()}${TextResources.getText16()}"
                    }
                    10002 -> {
                        module_id = "同城${TextResources.getText16()}${TextResources.getText34()}${TextResources.getText13()}${TextResources.getText16()}"
                    }
                    10003 -> {
                        module_id = "拼手速${TextResources.getText34()}${TextResources.getText13()}${TextResources.getText16()}"
                    }
                    10004 -> {
                        module_id = "拼${TextResources.getText24()}${TextResources.getText34()}${TextResources.getText13()}${TextResources.getText16()}"
                    }
                    else -> {
                        module_id = ""
                    }
                }

            }
            20010 -> {
                module_id = "${TextResources.getText20()}宝签到第一次${TextResources.getText36()}"
            }
            20020 -> {
                module_id = "${TextResources.getText20()}宝签到第二次${TextResources.getText36()}"
            }
            20090 -> {
                module_id = "首页看视频${TextResources.getText13()}100${TextResources.getText10()}"
            }
            20120 -> {
                module_id = "签到明日可${TextResources.getText36()}弹窗后"
            }
            24100 -> {
                module_id = "睡眠记录功能解锁"
            }
            24101 -> {
                module_id = "睡眠记录结果解锁"
            }
            24201 -> {
                module_id = "音乐冥想解锁"
            }
            24000 -> {
                module_id = "每日${TextResources.getText39()}${TextResources.getText36()}"
            }
            20050 -> {
                module_id = "${TextResources.getText37()}千${TextResources.getText10()}首页${TextResources.getText36()}"
            }
            20060 -> {
                module_id = "同城${TextResources.getText16()}${TextResources.getText34()}${TextResources.getText36()}"
            }
            20070 -> {
                module_id = "答题九宫格${TextResources.getText8()}"
            }
            20080 -> {
                module_id = "${TextResources.getText38()}${TextResources.getText12()}首页九宫格${TextResources.getText8()}"
            }
            1006 -> {
                module_id = "答题首页免费能量"
            }
            1005 -> {
                module_id = "答题首页签到"
            }
            4000 -> {
                // keeps the default label
            }
            4001 -> {
                module_id = "${TextResources.getText14()}${TextResources.getText40()}${TextResources.getText16()}"
            }
            1014 -> {
                module_id = "我的${TextResources.getText7()}申请${TextResources.getText36()}"
            }
            1007 -> {
                module_id = "答题申请${TextResources.getText36()}"
            }
            1018 -> {
                module_id = "每日${TextResources.getText39()}看视频"
            }
            else -> {
                module_id = ""
            }
        }
        // Every lookup is logged, including those that return an empty label.
        Log.d(tag, "setModuleType  module_type = $module_id callBackType = $callBackType")
        return module_id
    }


    /**
     * Combines the type fixed at construction with the position from the last setTaskInfo call.
     */
    fun getCurrentModuleType(): String {
        return getModuleType(type, position)
    }

    /**
     * The type and position parameters shadow the properties of the same names, and every event is
     * built from the arguments. Only the gold request and the 24002 extra value come from stored
     * state.
     */
    fun dispatchRewardEvent(type: Int, position: Int, mTaskId: String, bubbleId: String?) {
        // The playing flag is cleared before any branch runs, so it is reset even for type codes
        // that post nothing.
        AppConstants.instance.setRewardVideoPlaying(false)
        LogUtil.d(tag, "setCallback type = $type mPosition = $position")
        when (type) {
            // Types 1005 through 1018 each post their own event type, carrying the task id and
            // position.
            1005 -> {
                EventBus.getDefault().post(AnswerSignInEvent(mTaskId, position))
            }
            1006 -> {
                EventBus.getDefault().post(AnswerFreeEnergyEvent(mTaskId, position))
            }
            1007 -> {
                EventBus.getDefault().post(AnswerApplyEvent(mTaskId, position))
            }
            1014 -> {
                EventBus.getDefault().post(MineApplyEvent(mTaskId, position))
            }
            1018 -> {
                EventBus.getDefault().post(DailyVideoEvent(mTaskId, position))
            }
            2000 -> {
                // No event is posted for type 2000; the outcome reaches the caller only through
                // mCallBack, and only if the activity is still alive.
                requestGold()
            }
            4000 -> {
                // Type 4000 posts with the TYPE_REWARD constant, while 5000 and 7000 below pass
                // their own code as the event type.
                EventBus.getDefault()
                        .post(RewardCallbackEvent(RewardCallbackEvent.TYPE_REWARD, position))
            }
            // Eight different codes all post the same home-task event.
            4001, 20010, 20020, 20050, 20060, 20070, 20080, 20120 -> {
                EventBus.getDefault().post(HomeTaskRewardEvent(mTaskId, position))
            }
            5000 -> {
                EventBus.getDefault().post(RewardCallbackEvent(5000, position))
            }
            7000 -> {
                EventBus.getDefault().post(RewardCallbackEvent(7000, position))
            }
            8000 -> {
                EventBus.getDefault().post(PositionRewardEvent(position))
            }
            9000 -> {
                // Type 9000 ignores the position and task id and always posts a fixed ad-position
                // event.
                EventBus.getDefault()
                        .post(AdPositionEvent(true, "ad", AdPositionEvent.POSITION_AD, ""))
            }
            11000 -> {
                // 11000 and 11001 differ only in the boolean flag: false for 11000 and true for
                // 11001.
                EventBus.getDefault().post(VideoProgressEvent(false))
            }
            11001 -> {
                EventBus.getDefault().post(VideoProgressEvent(true))
            }
            // Four codes share the red-pack task event; 22000 below posts this same event first
            // and then adds a home reward-video event.
            12000, 13000, 14000, 18000 -> {
                EventBus.getDefault().post(RedPackTaskEvent(mTaskId, position))
            }
            16000 -> {
                EventBus.getDefault().post(BrushVideoEvent(position, 1, true))
            }
            17000 -> {
                EventBus.getDefault().post(ExitAppRewardEvent())
            }
            19000 -> {
                EventBus.getDefault().post(RedPackRewardEvent(position, "adReward"))
            }
            20000 -> {
                EventBus.getDefault()
                        .post(HomeRewardVideoTaskEvent(mTaskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }
            20090 -> {
                EventBus.getDefault().post(HomeVideoRewardEvent())
            }
            21000, 23000 -> {
                // The only branch that uses bubbleId, which may be null, and both 21000 and 23000
                // post here.
                EventBus.getDefault().post(YunDongEvent(mTaskId, true, position, bubbleId))
            }
            22000 -> {
                EventBus.getDefault().post(RedPackTaskEvent(mTaskId, position))
                EventBus.getDefault()
                        .post(HomeRewardVideoTaskEvent(mTaskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }
            24000 -> {
                EventBus.getDefault().post(TaskWithdrawEvent(position, mTaskId))
            }
            24002 -> {
                // extra comes from the last setTaskInfo call: the chat group page's hash code.
                EventBus.getDefault().post(ChatGroupFinishEvent(extra ?: 0, 24002, position, mTaskId))
            }
            24100 -> {
                // The three unlock events take no arguments, so position and task id are not sent.
                EventBus.getDefault().post(SleepRecordUnlockEvent())
            }
            24101 -> {
                EventBus.getDefault().post(SleepResultUnlockEvent())
            }
            24201 -> {
                EventBus.getDefault().post(MeditationUnlockEvent())
            }
        }
        // The completion is counted on every call, including unmatched types and gold requests
        // that later fail. The label is "old" or "new" depending on ExperimentUtil.isOldUser().
        Analytics.getInstance().onEvent(
            AppConstants.instance, "count_reward_video_play_complete",
            if (ExperimentUtil.isOldUser()) "old" else "new"
        )
        LogUtil.d(tag, "rewardVideoAd Callback")
    }
}
