/*
 * Immutable reward-video request whose private values are exposed through Java-style getters. When
 * omitted, taskId, did and pageHashCode default to null and openAgainPlay to false.
 */
package com.garrilix.common.bean

/**
 * 激励视频参数：type 决定奖励分发方式，position 为广告位。
 */
class RewardVideoParam(
    private val type: Int,
    private val position: Int,
    private val taskId: String? = null,
    private val did: String? = null,
    private val pageHashCode: Int? = null,
    private val openAgainPlay: Boolean = false
) {
    fun getType(): Int = type
    fun getPosition(): Int = position
    fun getTaskId(): String? = taskId
    fun getDid(): String? = did
    fun getPageHashCode(): Int? = pageHashCode
    fun isOpenAgainPlay(): Boolean = openAgainPlay
}
