package com.garrilix.feed.chat_group.bean

/** 左侧红包消息；保持引用相等，列表用 indexOf 找行 */
class MessageLeftRedEnvelopeBean {
    var hongbao_id: String? = null
    /** 1 视频, 2 普通, 3 新人(广告), 4 新人 */
    var hb_type: Int? = null
    var ad_status: Int? = null
    /** 1 可开, 2 已领, 3 过期, 4 失效, 5 已抢完 */
    var hb_status: Int? = null
    var expire: Int? = null
    var hb_title: String? = null
    var group_type: Int? = null
}

/** 右侧文字消息（自己发的） */
class MessageRightTextBean {
    var msg: String? = null
    var name: String? = null
    var touxiang: String? = null
    var type: Int? = null
}

/** 左侧文字消息 */
class MessageLeftTextBean {
    var msg: String? = null
    var name: String? = null
    var touxiang: String? = null
    var type: Int? = null
}

/** 左侧广告消息 */
class MessageLeftADBean {
    var hideAD: Boolean? = null
    var loadedAD: Boolean? = false
}
