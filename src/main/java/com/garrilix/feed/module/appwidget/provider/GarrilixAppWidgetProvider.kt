/*
 * Draws home-screen widgets as RemoteViews in one of two layouts and gives each a click that opens
 * the app's launcher activity. The framework's onUpdate refreshes widgets with the action layout
 * and then starts the AppWidgetUtils timer. onDisabled stops that timer. updateWidgetsWithText can
 * be called from elsewhere to show a styled text instead. Both update paths build a fresh
 * RemoteViews for each widget id and share getLaunchPendingIntent for the click target.
 */
package com.garrilix.feed.module.appwidget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews
import com.garrilix.feed.R
import com.garrilix.feed.module.appwidget.AppWidgetUtils
import unnamed.PlaceholderHolder
import unnamed.TextResources

open class GarrilixAppWidgetProvider : SimpleAppWidgetProvider() {
    /**
     * The framework calls this when the last widget of this provider is removed. It stops the
     * timer that onUpdate started.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AppWidgetUtils.stopTimer()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateWidgets(context, appWidgetManager, appWidgetIds, null)
        // The timer is started on every update call, after the widgets have been pushed.
        AppWidgetUtils.startTimer()
    }

    companion object {
        /**
         * A null id array does nothing. A null manager builds the views but pushes none.
         */
        fun updateWidgets(
                context: Context?,
                appWidgetManager: AppWidgetManager?,
                appWidgetIds: IntArray?,
                placeholderHolder: PlaceholderHolder?
        ) {
            appWidgetIds?.forEach {
                val views =
                        RemoteViews(context?.packageName, R.layout.widget_action_time_description)
                views.setOnClickPendingIntent(R.id.layoutRoot, getLaunchPendingIntent(context))
                placeholderHolder?.describe()
                appWidgetManager?.updateAppWidget(it, views)
            }
        }

        /**
         * Shows pendingWithdrawText in the text layout as three parts. First comes an unstyled
         * prefix, then text in red at 23dp, then a red 15dp suffix. The other two text views get
         * fixed strings built from TextResources.
         */
        fun updateWidgetsWithText(
                context: Context?,
                appWidgetManager: AppWidgetManager?,
                appWidgetIds: IntArray?,
                text: String?
        ) {
            appWidgetIds?.forEach {
                val views = RemoteViews(
                        context?.packageName,
                        R.layout.widget_simple_time_description
                )
                // A string template turns a null text into the literal word null, so a null text
                // is still shown.
                val amountText = SpannableString("$text")
                amountText.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF0000")),
                        0,
                        amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )//前景色
                // The second argument true makes the size 23dp rather than 23px. The amount is
                // drawn larger than the 15dp suffix in suffixText.
                amountText.setSpan(
                        AbsoluteSizeSpan(23, true),
                        0,
                        amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val suffixText = SpannableString("${TextResources.getText10()}")
                suffixText.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF0000")),
                        0,
                        suffixText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )//前景色
                suffixText.setSpan(
                        AbsoluteSizeSpan(15, true),
                        0,
                        suffixText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Spans set on amountText and suffixText are kept when appended. Each segment
                // therefore keeps its own colour and size, while the prefix uses the layout's
                // default style.
                val pendingWithdrawText = SpannableStringBuilder().append("待${TextResources.getText36()}${TextResources.getText21()}").append(amountText).append(suffixText)
                views.setTextViewText(
                        R.id.pendingWithdrawText,
                        pendingWithdrawText
                )
                views.setTextViewText(
                        R.id.tvWithdraw,
                        "立即${TextResources.getText36()}到微信"
                )
                views.setTextViewText(
                        R.id.tvHbqHint,
                        "${TextResources.getText34()}里在发${TextResources.getText16()}啦"
                )
                // Each widget gets its own RemoteViews, so the click target has to be set again
                // for every id.
                views.setOnClickPendingIntent(R.id.layoutRoot, getLaunchPendingIntent(context))
                appWidgetManager?.updateAppWidget(it, views)
            }
        }

        /**
         * Builds the app's own launcher intent and marks it with the action ACTION_APP_WIDGET,
         * replacing the launcher action. CLEAR_TOP brings an existing instance of that activity
         * forward and clears the activities above it.
         */
        fun getLaunchPendingIntent(context: Context?): PendingIntent {
            val packageManager = context?.packageManager
            var intent: Intent? = null
            if (context != null && packageManager != null) {
                intent = packageManager.getLaunchIntentForPackage(context.packageName)
            }
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent?.action = "ACTION_APP_WIDGET"

            // The request code is always 0 and the intent is always the same launcher intent.
            // Every call therefore resolves to the same PendingIntent, which FLAG_UPDATE_CURRENT
            // refreshes with the newest extras. FLAG_IMMUTABLE stops the sender from changing it.
            return PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
