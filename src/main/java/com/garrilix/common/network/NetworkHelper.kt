package com.garrilix.common.network

class NetworkHelper {
    /**
     * 上报：用户打开了客服反馈
     */
    fun sendFeedback(content: Any?) {
        NetworkRequest.enqueue<Any>(NetworkRequest.FEEDBACK, mapOf("content" to (content?.toString() ?: "")), Any::class.java) { _, _ -> }
    }
}
