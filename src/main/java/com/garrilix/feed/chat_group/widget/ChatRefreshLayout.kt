/*
 * A SwipeRefreshLayout whose pull-to-refresh can be switched off; with isEnabled false it ignores
 * the pull gesture.
 */
package com.garrilix.feed.chat_group.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** 聊天列表的下拉刷新，可整体开关 */
class ChatRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    fun setEnabledRefresh(enabled: Boolean) {
        isEnabled = enabled
    }
}
