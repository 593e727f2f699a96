/*
 * Loads the tool tab list from TabListApi through BaseRespCaller and publishes it in tabs, which
 * ToolMainActivity observes to build its pages.
 */
package com.garrilix.tool2.base.main

import androidx.lifecycle.MutableLiveData
import com.garrilix.lib_jlnet.NetConfig
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BaseRespCaller
import unnamed.TabListApi
import unnamed.ToolTabBean
import unnamed.ToolTabListResult

class ToolMainViewModel : BaseViewModel() {
    /**
     * Stays empty until a successful request delivers a list.
     */
    val tabs = MutableLiveData<List<ToolTabBean>>()
    fun requestTabs() {
        BaseRespCaller.request(
            NetConfig.createService(TabListApi::class.java).getTabList(),
            object : BaseRespCaller.XyxResultCallback<ToolTabListResult> {
                override fun onSuccess(data: ToolTabListResult?) {
                    // A null result leaves tabs unchanged, so observers get no emission.
                    data?.let {
                        // The value is set rather than posted, so this callback must run on the
                        // main thread.
                        tabs.value = it.list
                    }
                }

                override fun onFail(code: Int, msg: String?) {

                }
            })
    }
}
