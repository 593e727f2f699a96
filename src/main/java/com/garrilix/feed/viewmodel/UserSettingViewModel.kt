/*
 * Fetches the user setting data and version-check results over the network and republishes each
 * through LiveData. The settings call also copies the URLs of entries with ids 5, 7 and 9 into
 * SettingsStore under fixed keys, so other code can read them without this view model.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.UserSettingModel
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.mvvm.RequestCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SettingsStore

class UserSettingViewModel : BaseViewModel() {
    private val aboutResult = MutableLiveData<UserSettingModel.Result>()
    private var updateInfo = MutableLiveData<UpdateInfoBean>()


    // 获取观察的数据
    fun getAboutResult(): MutableLiveData<UserSettingModel.Result> {
        return aboutResult
    }

    fun requestUserSetting() {
        NetworkRequest.request(this).fetchUserSetting(RequestCallback {
            // A null response is dropped, leaving the previous LiveData value and the stored URLs
            // unchanged.
            it ?: return@RequestCallback
            getAboutResult().value = it
            // Skipped when aboutList is null, and entries with other ids are ignored. If an id
            // repeats, the last matching entry overwrites the stored URL, and a null url is stored
            // as an empty string.
            it.aboutList?.orEmpty()?.size?.let { size ->
                for (index in 0 until size) {
                    when (it?.aboutList?.get(index)?.id) {
                        5 -> {
                            SettingsStore.putString("用户协议", it.aboutList?.get(index)?.url ?: "")
                        }
                        7 -> {
                            SettingsStore.putString("第三方SDK列表", it.aboutList?.get(index)?.url ?: "")
                        }
                        9 -> {
                            SettingsStore.putString("注销", it.aboutList?.get(index)?.url ?: "")
                        }
                    }
                }
            }
        })
    }

    /**
     * 校验版本号
     */
    fun requestNewVersion(version: String) {
        NetworkRequest.request(this)
            .checkVersion(version, true, RequestCallback { getUpdateInfo().value = it })
    }

    fun getUpdateInfo(): MutableLiveData<UpdateInfoBean> {
        return updateInfo
    }

}
