package com.garrilix.ad.exception

/**
 * 广告加载或渲染失败
 */
class JlAdException(val code: Int, val msg: String) : Exception(msg)
