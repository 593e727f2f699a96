/*
 * Logs each AppWidgetProvider lifecycle callback after passing it to the framework base class, so
 * subclasses that call super keep the standard dispatch and gain a trace. The base onReceive sorts
 * incoming broadcasts into the typed callbacks. Because super runs first in onReceive, those
 * callbacks log before onReceive writes its own line.
 */
package com.garrilix.feed.module.appwidget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

open class SimpleAppWidgetProvider : AppWidgetProvider() {
    private val tag = "SimpleAppWidgetProvider"

    override fun onAppWidgetOptionsChanged(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetId: Int,
            newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.d(
                tag,
                "onAppWidgetOptionsChanged() called with: context = $context, appWidgetManager = $appWidgetManager, appWidgetId = $appWidgetId, newOptions = $newOptions"
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Log.d(tag, "onDeleted() called with: context = $context, appWidgetIds = $appWidgetIds")
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Log.d(tag, "onDisabled() called with: context = $context")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Log.d(tag, "onEnabled() called with: context = $context")
    }

    /**
     * This runs for every broadcast, including ones the base class maps to no callback. It logs at
     * warning level, unlike the other callbacks, and the extras are printed through the bundle's
     * toString.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val bundle = intent?.extras
        val action = intent?.action
        Log.w(tag, "onReceive: action=$action,extras22=$bundle")
    }

    /**
     * The framework calls this after a backup restore, when old widget ids are mapped to new ones.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Log.d(
                tag,
                "onRestored() called with: context = $context, oldWidgetIds = $oldWidgetIds, newWidgetIds = $newWidgetIds"
        )
    }

    override fun onUpdate(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.d(
                tag,
                "onUpdate() called with: context = $context, appWidgetManager = $appWidgetManager, appWidgetIds = $appWidgetIds"
        )
    }
}
