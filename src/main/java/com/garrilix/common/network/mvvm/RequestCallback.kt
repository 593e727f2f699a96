package com.garrilix.common.network.mvvm

/**
 * 请求结果；失败时为 null
 */
fun interface RequestCallback<T> {
    fun onResult(data: T?)
}
