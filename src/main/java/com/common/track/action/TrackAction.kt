package com.common.track.action

/**
 * 埋点：name/key/desc 上报给 Analytics；after 为 true 时在方法执行后上报，否则在执行前。
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAction(val name: String, val key: String, val desc: String, val after: Boolean = false)
