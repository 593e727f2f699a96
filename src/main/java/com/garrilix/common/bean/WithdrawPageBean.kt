/*
 * Mutable page bean. withdrawList is a MutableList, so its items can change in place, and it
 * starts null.
 */
package com.garrilix.common.bean

/**
 * 提现页数据
 */
class WithdrawPageBean {
    var money: String? = null
    var alltx: Alltx? = null
    var txguizeUrl: String? = null
    var txmx_url: String? = null
    var kszq_remain_num: Int? = 0
    var yzsm: String? = null // 大额提现验证说明
    var withdrawList: MutableList<WithdrawItemBean>? = null
}
