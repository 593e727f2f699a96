/*
 * Sends each event to the server as a POST through PostRequestRepository, which is created on the
 * first track call. onEvent and trackEvent reuse the event id as key, and trackEvent sends an
 * empty label.
 */
package unnamed

import android.content.Context

/**
 * 统计：事件记到服务端的事件记录，type 为事件名，params 带 key 和 label。
 */
object Analytics {
    private val repository by lazy { PostRequestRepository() }

    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun track(context: Context, name: String, key: String, label: String) {
        LogUtil.d("Analytics", "track $name $key $label")
        repository.postWithParams(name, mapOf("key" to key, "label" to label), RequestSender.TypeCallback())
    }

    fun onEvent(context: Context, eventId: String, label: String) = track(context, eventId, eventId, label)

    fun trackEvent(context: Context, eventId: String) = track(context, eventId, eventId, "")
}
