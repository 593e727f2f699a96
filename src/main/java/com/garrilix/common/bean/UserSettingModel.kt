/*
 * The outer class only serves as a namespace for Result, whose nullable aboutList holds About
 * entries.
 */
package com.garrilix.common.bean

/**
 * 设置页列表
 */
class UserSettingModel {
    data class Result(var aboutList: List<About>? = null) {
        data class About(var id: Int = 0, var url: String? = null, var text: String? = null, var notice: Boolean? = null)
    }
}
