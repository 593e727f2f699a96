/*
 * Holds the guide's last-step flag, which the fragment sets true only on step 3.
 */
package com.weldeza.home.health.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolGuideViewModel : BaseViewModel() {
    val guideLastStep = MutableLiveData<Boolean>()
}
