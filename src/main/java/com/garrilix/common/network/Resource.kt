package com.garrilix.common.network

enum class Status { SUCCESS, ERROR, LOADING }

/**
 * 请求状态 + 数据
 */
data class Resource<T>(val status: Status, val data: T?, val message: String? = null) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)
    }
}
