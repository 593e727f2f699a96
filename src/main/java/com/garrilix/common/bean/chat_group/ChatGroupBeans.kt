/*
 * Response beans for the group chat screen. Every property is nullable and starts null, except
 * ew_tx_task, which starts as an empty EwTxTask. ChatGroupMessageBean is shared by the page bean
 * and by the four beans that carry only a message list.
 */
package com.garrilix.common.bean.chat_group

/** 群页面 (Group/messages) */
class ChatGroupPageBean {
    var people_num: Int? = null
    var user_money: String? = null
    var sy_dk_num: Int? = null
    var user_video_num: Int? = null
    var video_num: Int? = null
    var has_de_tx: Int? = null
    /**
     * This is the snake_case HbTxTask declared below, not DDHLMainModel.Result.HbTxTask.
     */
    var hb_tx_task: HbTxTask? = null
    /** 1 整页, 2 更早的消息 */
    var pageActionType: Int? = null
    var list: List<ChatGroupMessageBean>? = null
    /** 1 插入到顶部 */
    var pullMoreAddPosition: Int? = null
    /**
     * A nullable Boolean, so testing it with == true treats a missing value as false.
     */
    var finish: Boolean? = null
    var cpad_switch_mrscjrhbqym: Int? = null
    var appear_ad_msg_num: Int? = null
    var static_oper_time: Int? = null
    var ad_msg_rate: Int? = null
    var cpad_switch_reward_run_view: Int? = null
}

/** 红包提现任务 */
class HbTxTask {
    var total_num: Int? = null
    var lq_num: Int? = null
}

/** 看视频提现任务 */
class EwTxTask {
    var video_num: Int? = null
    var user_video_num: Int? = null
    var sy_dk_num: Int? = null
    var has_de_tx: Int? = null
}

/** 余额与任务 (Group/refresh) */
class ChatGroupPageRefreshBean {
    var user_money: String? = null
    var hb_tx_task: HbTxTask? = null
    /**
     * Starts non-null, so ew_tx_task?.video_num yields null from the empty task unless the
     * property itself is set to null.
     */
    var ew_tx_task: EwTxTask? = EwTxTask()
}

/** 一条消息：type 1 红包, 2 左侧文字, 3 右侧文字, 4 广告；带上四种消息的全部字段 */
class ChatGroupMessageBean {
    var type: Int? = null
    var hb_status: Int? = null
    var group_type: Int? = null
    var msg: String? = null
    var name: String? = null
    var touxiang: String? = null
    var hongbao_id: String? = null
    var hb_type: Int? = null
    var ad_status: Int? = null
    var expire: Int? = null
    var hb_title: String? = null
    /**
     * hideAD and loadedAD are nullable Booleans as well, so a check such as hideAD == true treats
     * null as false.
     */
    var hideAD: Boolean? = null
    var loadedAD: Boolean? = null
}

class ChatGroupGetNextRedBean {
    var finish: Boolean? = null
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupFeedMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupRandomMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupMessageBackBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupNewerRedExpireBean {
    var is_expire: Boolean? = null
}

/** 领取红包结果 */
class ChatGroupResultBean {
    var hongbao_money: String? = null
    var group_type: Int? = null
    var is_newer_red: Boolean? = null
    var xehb_num: String? = null
}
