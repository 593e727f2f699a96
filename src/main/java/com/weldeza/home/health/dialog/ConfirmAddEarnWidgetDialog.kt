package com.weldeza.home.health.dialog

import android.app.Activity
import android.app.AlertDialog
import com.weldeza.home.R

/**
 * Asks before the system's pin prompt for the desktop earn widget. The callback gets
 * STATUS_CONFIRM when the user agrees, STATUS_CANCEL otherwise.
 */
object ConfirmAddEarnWidgetDialog {
    const val STATUS_CANCEL = 1
    const val STATUS_CONFIRM = 2

    fun show(activity: Activity, callback: (status: Int) -> Unit) {
        var status = STATUS_CANCEL
        AlertDialog.Builder(activity)
            .setTitle(R.string.desktop_earn_add_widget_title)
            .setMessage(R.string.desktop_earn_add_widget_message)
            .setPositiveButton(R.string.desktop_earn_add_widget_confirm) { _, _ -> status = STATUS_CONFIRM }
            .setNegativeButton(R.string.desktop_earn_add_widget_cancel, null)
            .setOnDismissListener { callback(status) }
            .show()
    }
}
