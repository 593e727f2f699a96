/*
 * Gson-mapped data of three texts, a height, a count and nested progress, each field nullable with
 * a non-null default.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class AnswerRedPacketBean(
    var text_one: String? = "",
    var text_two: String? = "",
    var text_three: String? = "",
    var hight: Int? = 0,
    @SerializedName("cghb_chaping_time")
    var continue_cp_num: Int? = 0,
    var jin_du: Jin_du? = Jin_du()
) {


    data class Jin_du(
        var str1: String? = "",
        var start: String? = "0",
        var end: Int? = 0
    )
}
