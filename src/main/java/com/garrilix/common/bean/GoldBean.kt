package com.garrilix.common.bean

/**
 * 看视频领金币的结果
 */
data class GoldBean(val msg: String = "")
