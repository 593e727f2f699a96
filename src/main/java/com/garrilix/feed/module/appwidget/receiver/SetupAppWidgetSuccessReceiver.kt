/*
 * Handles a broadcast reporting that a widget was set up. It takes the id string extra, asks
 * AppWidgetUtils.getCallback for a listener under that id, and calls onSuccess.
 */
package com.garrilix.feed.module.appwidget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.garrilix.feed.module.appwidget.AppWidgetUtils

class SetupAppWidgetSuccessReceiver : BroadcastReceiver() {
    private val tag = "SetupAppWidgetBroadcast"

    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle = intent?.extras
        val action = intent?.action
        val setAppWidget = intent?.getStringExtra("setAppWidget")
        val id = intent?.getStringExtra("id")
        Log.w(tag, "onReceive: action=$action,extras22=$bundle,setAppWidget=$setAppWidget id:$id")
        // When getCallback returns null, nothing is signalled. The setAppWidget extra is only
        // logged.
        val listener = AppWidgetUtils.getCallback(id,true)
        listener?.onSuccess()
    }
}
