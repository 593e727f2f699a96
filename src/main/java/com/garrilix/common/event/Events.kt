package com.garrilix.common.event

/** 看广告的类型 */
enum class AdType { TYPE_VIDEO, TYPE_COIN }

/** 余额变化，刷新 */
class RefreshEvent

/** 用户信息变化 */
class UserInfoUpdateEvent

object WechatPosition {
    const val POSITION_WECHAT = 1001
}

class MessageEvent(val value: Int?)

/** 聊天群视频结束结果；id 为发起页面的 hashCode */
class ChatGroupFinishEvent(val id: Int, val type: Int, private val code: Int, private val msg: String?) {
    fun code(): Int = code
    fun msg(): String? = msg
}

class AdSkipEvent(val position: Int)

class RewardCallbackEvent(val type: Int, val position: Int) {
    companion object {
        const val TYPE_REWARD = 1
    }
}

class AnswerSignInEvent(val taskId: String, val position: Int)
class AnswerFreeEnergyEvent(val taskId: String, val position: Int)
class AnswerApplyEvent(val taskId: String, val position: Int)
class MineApplyEvent(val taskId: String, val position: Int)
class DailyVideoEvent(val taskId: String, val position: Int)
class HomeTaskRewardEvent(val taskId: String, val position: Int)
class RedPackTaskEvent(val taskId: String, val position: Int)

class PositionRewardEvent(val position: Int)
class VideoProgressEvent(val finished: Boolean)
class BrushVideoEvent(val position: Int, val count: Int, val isReward: Boolean)
class TaskVideoRewardEvent(val type: Int, val position: Int, val taskId: String, val extra: Int?)

class ExitAppRewardEvent
class HomeVideoRewardEvent
class SleepRecordUnlockEvent
class SleepResultUnlockEvent
class MeditationUnlockEvent

/** 广告位奖励 */
class AdPositionEvent(val isReward: Boolean, val from: String, val position: Int, val extra: String) {
    companion object {
        const val POSITION_AD = 1
        const val POSITION_FLIP_CARD = 2
        const val POSITION_WHEEL_EXTRA = 3
        const val POSITION_BIG_WHEEL = 4
        const val POSITION_MAIN_PAGE = 5
        const val POSITION_DETAIL_PAGE = 6
        const val POSITION_CRAZY_ANSWER = 7
        const val POSITION_IDIOM_GUESS = 8
        const val POSITION_ADVANCED_SIGN = 9
        const val POSITION_HOME_FLOAT = 10
        const val POSITION_HUNDRED_DAILY = 11
        const val POSITION_RANDOM_DIALOG = 12
        const val POSITION_LEVEL_SKIP = 13
        const val POSITION_ZERO_THRESHOLD = 14
        const val POSITION_PROP_ENERGY = 15
        const val POSITION_PROP_BUTTON = 16
        const val POSITION_LEVEL_SIGN = 17
        const val POSITION_LEVEL_PASS = 18
        const val POSITION_CLASSIC_PASS = 19
        const val POSITION_FAST_DIALOG = 20
        const val POSITION_RAIN_HOME = 21
        const val POSITION_RAIN_EXTRA = 22
        const val POSITION_RAIN_BONUS = 23
        const val POSITION_DRAW_PRIVILEGE = 24
        const val POSITION_UNLOCK_RANDOM_VIDEO = 25
        const val POSITION_VIDEO_RANDOM_REWARD = 26
        const val POSITION_EXTRA_VIDEO = 27
        const val POSITION_FEATURE_VIDEO = 28
        const val POSITION_PAGE_NOW = 29
        const val POSITION_BEFORE_REWARD_VIDEO = 30
        const val POSITION_HOME_BOX = 31
        const val POSITION_RAIN_GRAB = 32
        const val POSITION_RAIN_GRAB_AGAIN = 33
        const val POSITION_RAIN_GRAB_MORE = 34
        const val POSITION_ANSWER_STAMINA = 35
        const val POSITION_SPORT_GRID = 36
        const val POSITION_SPORT_EXTRA = 37
        const val POSITION_RESULT_INTERSTITIAL = 38
    }
}
