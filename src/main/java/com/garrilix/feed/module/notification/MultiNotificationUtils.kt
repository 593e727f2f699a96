package com.garrilix.feed.module.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.garrilix.feed.R
import com.garrilix.feed.module.notification.activity.TrampolineActivity

import java.util.Calendar
import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.appContext

import unnamed.CloseNotificationReceiver
import unnamed.FeatureFlags
import unnamed.TextResources

object MultiNotificationUtils {

    /**
     * Holds the current variant; values 0..3 pick the layout, click extra and picture, and any
     * other value falls back to variant 0's layout and picture.
     */
    private var variantIndex = -1
    /**
     * Starts true; startRefreshTimer sets it false, and nothing in this object sets it back to
     * true.
     */
    private var timerNotStarted = true

    /**
     * Creates the channel on first access to this object, before any notification is posted to it.
     */
    init {
        createNotificationChannel()
    }

    fun cancelNotification() {
        val notificationManager = appContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Both posting paths use id 88888, so this removes whichever variant is showing, and each
        // new post replaces the previous one.
        notificationManager.cancel(88888)
    }

    /**
     * The large-image flag picks the big picture here, while postNotification picks the custom
     * layout when its own flag is set.
     */
    fun refreshNotification(index: Int) {
        chooseVariant(index)
        if (FeatureFlags.isLargeImageEnabled()) {
            loadImageAndSendNotification(appContext)
        } else {
            showCustomNotification(appContext)
        }
    }

    // With index -1 the variant follows the hour of day, otherwise a different variant than index is picked.
    private fun chooseVariant(index: Int) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        if (index == -1) {
            // The ranges cover every hour 0..23, so variantIndex is always set here.
            when (hour) {
                in 0..6, 23 -> variantIndex = 3
                in 7..13 -> variantIndex = 0
                in 14..17 -> variantIndex = 1
                in 18..22 -> variantIndex = 2
            }
        } else {
            // For index in 0..3 the offset 1..3 never lands on index; e.g. index 2 gives
            // (2+1..3)%4 = 3, 0 or 1.
            variantIndex = (index + Random().nextInt(3) + 1) % 4
        }
    }

    private fun postNotification(context: Context) {
        chooseVariant(-1)
        if (FeatureFlags.isCustomLayoutEnabled()) {
            showCustomNotification(context)
        } else {
            loadImageAndSendNotification(context)
        }
    }

    private fun loadImageAndSendNotification(context: Context) {
        // Decodes the bitmap off the main thread, then posts on Main; the launch is not tied to
        // any lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            val bitmap = withContext(Dispatchers.IO) { loadVariantBitmap(context) }
            postBigPictureNotification(context, bitmap)
        }
    }

    private fun buildRemoteViews(context: Context): RemoteViews {
        val view = when (variantIndex) {
            0 -> buildMentionViews(context)
            1 -> buildExpiringViews(context)
            2 -> buildContactsViews(context)
            3 -> buildCongratsViews(context)
            else -> buildMentionViews(context)
        }
        val jumpIntent = Intent(context, TrampolineActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("NOTIFICATION_INDEX", variantIndex)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extra, so a click always carries the latest variantIndex.
        val jumpPendingIntent = PendingIntent.getActivity(
            context, 0, jumpIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        view.setOnClickPendingIntent(R.id.layoutNotification, jumpPendingIntent)

        val closeIntent = Intent(context, CloseNotificationReceiver::class.java).apply {
            action = "action_close_balance_notification"
        }
        // Request code is 1..1000 ((0..999) + 1), so it stays off the 0 used by the activity
        // intent.
        val closePendingIntent = PendingIntent.getBroadcast(
            context, (Math.random() * 1000).toInt() + 1, closeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        view.setOnClickPendingIntent(R.id.close_icon, closePendingIntent)
        return view
    }

    private fun buildCongratsViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_remotes_multiview_4).apply {
            setTextViewText(R.id.title_text_view, "恭喜" + TextResources.getText19() + "，大吉大利")
            setTextViewText(R.id.desc_text_view, "微信" + TextResources.getText16())
        }
    }

    private fun buildExpiringViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_remotes_multiview_2).apply {
            setTextViewText(R.id.confirm_button, "立即" + TextResources.getText28())
            setTextViewText(R.id.title_text_view, "你有一笔" + TextResources.getText12())
            setTextViewText(R.id.emphasis_title_text_view, "可" + TextResources.getText36())
            setTextViewText(R.id.desc_text_view, "十分钟内未" + TextResources.getText36() + "，将过期")
        }
    }

    private fun buildContactsViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_remotes_multiview_3).apply {
            setTextViewText(
                R.id.desc_text_view, "3个联系人在" + TextResources.getText34() + "里发" + TextResources.getText16()
            )
            setTextViewText(R.id.bottom_text_view, TextResources.getText34() + "聊")
        }
    }

    private fun buildMentionViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_remotes_multiview_1).apply {
            setTextViewText(R.id.confirm_button, "立即" + TextResources.getText28())
            setTextViewText(R.id.title_text_view, "有人@你")
            setTextViewText(R.id.desc_text_view, "你有一个" + TextResources.getText16())
            setTextViewText(R.id.emphasis_desc_text_view, "待" + TextResources.getText28())
        }
    }

    /**
     * Variants 0..3 map to pic1..pic4; any other index uses pic1.
     */
    private fun loadVariantBitmap(context: Context): Bitmap {
        return when (variantIndex) {
            0 -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.notification_pic1
            )
            1 -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.notification_pic2
            )
            2 -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.notification_pic3
            )
            3 -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.notification_pic4
            )
            else -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.notification_pic1
            )
        }
    }

    /**
     * Same request code and flags as the custom-layout click, so both paths share and update one
     * PendingIntent.
     */
    private fun createTrampolinePendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, TrampolineActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("NOTIFICATION_INDEX", variantIndex)
        }
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun showCustomNotification(context: Context) {
        val remoteViews = buildRemoteViews(context)
        val notificationBuilder =
            NotificationCompat.Builder(context, "BalanceChannelId").apply {
                setTicker(appContext.packageName)
                setOngoing(false)
                priority = NotificationCompat.PRIORITY_DEFAULT
                setCustomContentView(remoteViews)
                // Updates to the still-visible id 88888 arrive silently; only a post after it is
                // dismissed alerts again.
                setOnlyAlertOnce(true)
                setSmallIcon(R.mipmap.auto_app_icon)
            }
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(88888, notificationBuilder.build())
    }

    private fun postBigPictureNotification(context: Context, bitmap: Bitmap) {
        val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        val contentPendingIntent =
            createTrampolinePendingIntent(context)
        val bigPictureNotificationBuilder =
            NotificationCompat.Builder(context, "BalanceChannelId").apply {
                setTicker(appContext.packageName)
                setOngoing(false)
                setStyle(bigPictureStyle)
                setContentIntent(
                    contentPendingIntent
                )
                priority = NotificationCompat.PRIORITY_DEFAULT
                setOnlyAlertOnce(true)
                setSmallIcon(R.mipmap.auto_app_icon)
            }
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(88888, bigPictureNotificationBuilder.build())
    }

    @Synchronized
    fun startRefreshTimer() {
        // With @Synchronized this makes repeated calls start only one loop.
        if (!timerNotStarted) return
        timerNotStarted = false
        // The scope is not kept anywhere, so this loop cannot be cancelled from here.
        CoroutineScope(Dispatchers.Main).launch {
            while (!timerNotStarted) {
                // Posts at once, then every 15 * 60 * 1000 = 900000 ms.
                postNotification(appContext)
                delay(15 * 60 * 1000L)
            }
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26; below that NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // This id must match the one passed to both notification builders.
            val channel = NotificationChannel("BalanceChannelId", "BalanceNotification", importance)
            channel.description = "渠道描述"
            val notificationManager = appContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
