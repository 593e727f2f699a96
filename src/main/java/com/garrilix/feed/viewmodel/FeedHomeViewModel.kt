/*
 * Fetches the feed home page data and whether the new-user guide should show, and decides whether
 * to prompt for adding a home-screen widget. Each fetch writes its outcome into a LiveData that
 * the screen observes.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.Resource
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.feed.module.appwidget.AppWidgetUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigStore

/**
 * 信息流首页：首页数据、用户名、余额、客服入口
 */
class FeedHomeViewModel : BaseViewModel() {

    val homeData = MutableLiveData<Resource<DDHLMainModel.Result>>()
    val userNameData = MutableLiveData<String?>()
    val userMoneyData = MutableLiveData<String?>()
    val kefuVisibleData = MutableLiveData<Boolean?>()

    /** 新人引导是否需要展示 */
    val newUserGuideData = MutableLiveData<Boolean?>()

    fun loadHomeData() {
        NetworkRequest.request(this).fetch(
            NetworkRequest.HOME, emptyMap(), DDHLMainModel.Result::class.java,
            RequestManagerFailKT<DDHLMainModel.Result>(
                { homeData.value = Resource.success(it) },
                // 失败时保留上次的数据
                { homeData.value = Resource.error(it, homeData.value?.data) })
        )
    }

    fun loadNewUserGuide() {
        // The reply is read as a plain map, and only a Boolean true under "show" yields true. A
        // missing key, a null reply or a value such as 1 gives false. A failure leaves the
        // LiveData unchanged.
        NetworkRequest.request(this).fetch(
            NetworkRequest.NEW_USER_GUIDE, emptyMap(), Map::class.java,
            RequestManagerFailKT<Map<String, Any?>>({ newUserGuideData.value = it?.get("show") == true }, {})
        )
    }

    /**
     * 组件开关打开且桌面还没有组件时，从群聊返回后引导添加组件
     */
    fun shouldShowWidgets(): Boolean {
        // Requires widget_open to be exactly 1 in the stored config and no widget to be placed
        // already.
        return AppConfigStore.config.widget_open == 1 && !AppWidgetUtils.hasAppWidgets()
    }
}
