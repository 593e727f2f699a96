package com.garrilix.common.aspect

/**
 * 点击音效：标注的方法执行前播放点击声（设置里打开背景音效时）。
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class VoiceClick
