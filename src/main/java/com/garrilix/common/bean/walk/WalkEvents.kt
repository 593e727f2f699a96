package com.garrilix.common.bean.walk

/** 微信授权结果 */
class BindWXEvent(val position: String?, val code: String?, val resultCode: Int)

/** 运动页激励视频奖励 */
class YunDongEvent(val taskId: String, val isReward: Boolean, val position: Int, val bubbleId: String?) {
    companion object {
        const val POSITION_RED = 1
        const val POSITION_STEP = 2
        const val POSITION_MONEY_RED = 3
    }
}

class HomeRewardVideoTaskEvent(val taskId: String, val position: Int, val count: Int) {
    companion object {
        const val POSITION_FLOW_REWARD_TASK = 1
    }
}

class RedPackRewardEvent(val position: Int, val from: String)

class TaskWithdrawEvent(val position: Int, val taskId: String)
