package com.garrilix.common.network

/** 可被要求重新加载的页面 */
interface RefreshableFragment {
    fun onRefreshRequest()
}
