/*
 * Holds LiveData for an about screen: title and content are exposed as mutable holders for others
 * to fill, while notVivo is fixed once when the view model is created.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SettingsStore

class ToolAboutUsViewModel : BaseViewModel() {

    private val title = MutableLiveData<String>()
    private val content = MutableLiveData<String>()

    private val notVivo = MutableLiveData<Boolean>()

    init {
        // Inverts the stored flag, so a stored true gives false here.
        notVivo.value = !SettingsStore.getBoolean("IS_VIVO")
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun getContent(): MutableLiveData<String> {
        return content
    }

    fun getNotVivo(): MutableLiveData<Boolean> {
        return notVivo
    }
}
