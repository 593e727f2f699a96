/*
 * A centered popup for switching between host and test environments and for entering an IP
 * address. onCreate binds the layout and sets the radio group from the stored production flag. A
 * Controller instance handles the radio changes, the relaunch and the confirm actions. The chosen
 * mode is stored only by relaunchApp, which then restarts the app, while onConfirm validates and
 * saves only the IP.
 */
package com.garrilix.switch_manage.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.switch_manage.R
import com.garrilix.switch_manage.databinding.SwitchManageDialogBinding
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppExitUtil
import unnamed.DebugLogger
import unnamed.HostConfig
import unnamed.IpValidator
import unnamed.ToastUtil
import unnamed.VoidAction

@SuppressLint("ViewConstructor")
class SwitchManageDialog(activity: Activity, confirmCallback: VoidAction<Unit>?) : CenterPopupView(activity) {

    companion object {
        private val TAG = SwitchManageDialog::class.simpleName
    }

    private var confirmCallback: VoidAction<Unit>? = null

    /**
     * Must be set before onCreate() runs, because it is read there to load the production flag.
     */
    private lateinit var activity: Activity

    /**
     * Stays null until onCreate binds the popup view.
     */
    private var binding: SwitchManageDialogBinding? = null

    /**
     * Holds the pending environment choice and is only persisted by relaunchApp.
     */
    private var hostMode: Boolean = false

    init {
        this.activity = activity
        this.confirmCallback = confirmCallback
    }

    override fun getImplLayoutId(): Int = R.layout.switch_manage_dialog

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setController(Controller())
            hostMode = HostConfig.isProduction(activity)
            setIsProduction(hostMode)
            // The radio starts from the stored choice.
            radioGroup.check(if (hostMode) R.id.rb_host else R.id.rb_test)
        }
    }

    inner class Controller {

        fun onCheckedChanged(group: RadioGroup, @IdRes checkedId: Int) {
            // Any id other than rb_host selects test mode.
            hostMode = checkedId == R.id.rb_host
            DebugLogger.debug(TAG, "onCheckedChanged:checkedId=$checkedId ${group.checkedRadioButtonId}")
        }

        fun relaunchApp() {
            // The flag is saved before the coroutine starts, so it is stored even if the popup is
            // destroyed during the 200 ms delay.
            HostConfig.setIsProduction(activity, hostMode)
            lifecycleScope.launch {
                delay(200)
                dismiss()
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The launch intent clears the task above the launcher activity before the current
                // process exits.
                activity.startActivity(intent)
                AppExitUtil.exitApp(activity)
            }
        }

        fun onConfirm() {
            // A null binding or a null IP becomes an empty string and is rejected by the first
            // check.
            val ipText = binding?.getIp() ?: ""
            if (TextUtils.isEmpty(ipText)) {
                ToastUtil.showToast(activity, "请输入IP地址！")
                return
            }
            if (!IpValidator.isValid(ipText)) {
                ToastUtil.showToast(activity, "请输入正确的IP地址！")
                return
            }
            // The IP is saved only after both checks pass, and the popup is dismissed before the
            // callback runs.
            HostConfig.setIp(activity, ipText)
            dismiss()
            confirmCallback?.invoke()
        }

    }
}
