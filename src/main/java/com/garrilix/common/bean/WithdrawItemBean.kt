/*
 * Mutable list-item state. isSelect starts false, and the counts start at 0 rather than null.
 */
package com.garrilix.common.bean

/**
 * 提现列表项
 */
class WithdrawItemBean {
    var isSelect: Boolean = false
    var money: String? = null
    var tixian: TiXian? = null
    var isBig: Boolean? = false
    var needVideo: Int? = 0
    var dayVideo: Int? = 0
    var isNuser: Int? = 0 // 1 新用户
}
