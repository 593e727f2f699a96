/*
 * Keeps home-screen widgets showing a withdrawal amount and lets callers ask the launcher to pin a
 * new widget. init must run first, because it sets the context and AppWidgetManager that the
 * lateinit reads depend on, then loads the stored amount and refreshes the widgets. updateWidgets
 * sends the amount, raised to at least 8.88, to this app's widget provider and to the red-packet
 * provider, and startTimer repeats that every second. addAppWidget stores a callback under a
 * random request id and sends a pin request whose success broadcast carries that id. A lifecycle
 * observer reports failure if the host resumes again while the callback is still registered.
 */
package com.garrilix.feed.module.appwidget

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garrilix.feed.module.appwidget.provider.GarrilixAppWidgetProvider
import com.garrilix.feed.module.appwidget.receiver.SetupAppWidgetSuccessReceiver
import com.weldeza.home.health.widget.RedPaperWidgetProvider
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import unnamed.SettingsStore

@SuppressLint("StaticFieldLeak")
object AppWidgetUtils {

    private val TAG = "DemoAppWidgetUtils"

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    lateinit var widgetManager: AppWidgetManager
    lateinit var context: Application
    /**
     * Callbacks keyed by request id; entries are added only when pinning is supported and are
     * taken out through getCallback with isRemove true.
     */
    private val setupCallbacks = mutableMapOf<String, SetupCallback>()
    /**
     * Stored as text and parsed with BigDecimal in updateWidgets, where null falls back to 8.88.
     */
    private var withdrawMoney: String? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reads the persisted amount, defaulting to 8.88, and refreshes the widgets at once, so
     * context and widgetManager must already be set.
     */
    private fun loadWithdrawMoney() {
        withdrawMoney = SettingsStore.getString("AppWidget_withdraw_money", "8.88")
        updateWidgets()
    }

    @SuppressLint("DefaultLocale")
    private fun updateWidgets() {
        // The earn widget shows the same content
        val widgetIds = getAppWidgetIds() + widgetManager.getAppWidgetIds(ComponentName(context, RedPaperWidgetProvider::class.java))
        val value = BigDecimal(withdrawMoney?:"8.88")
        val roundedValue = value.setScale(2, RoundingMode.HALF_UP).toString()
        // 低于8.88时显示8.88
        val money = if (value.toFloat() < 8.88f) "8.88" else roundedValue
        GarrilixAppWidgetProvider.updateWidgetsWithText(context, widgetManager, widgetIds, money)
    }

    fun startTimer() {
        // stopTimer cancels and clears both fields first, because a cancelled java.util.Timer or
        // TimerTask cannot be scheduled again; the null checks below therefore always create fresh
        // ones.
        stopTimer()
        if (timer == null)
            timer = Timer()
        if (timerTask == null)
            timerTask = object : TimerTask() {
                override fun run() {
                    Log.d(TAG, "run() called")
                    // An exception escaping run would end the Timer thread, so failures are logged
                    // and later ticks keep running.
                    try {
                        updateWidgets()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "run e:${e.message}")
                    }
                }
            }
        // Runs immediately and then every 1000 ms on the Timer's background thread.
        timer?.schedule(timerTask!!, 0, 1000L)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }

    fun init(context: Application) {
        AppWidgetUtils.context = context
        widgetManager = AppWidgetManager.getInstance(context)
        loadWithdrawMoney()
    }

    /**
     * Updates memory and storage but not the widgets; the new amount appears on the next
     * updateWidgets, such as the next timer tick.
     */
    fun setWithdrawMoney(withdrawMoney: String?) {
        this@AppWidgetUtils.withdrawMoney = withdrawMoney
        SettingsStore.putString("AppWidget_withdraw_money", withdrawMoney?:"8.88")
    }

    fun addAppWidget(lifecycle: Lifecycle, setupCallback: SetupCallback) {
        Log.d(TAG, "addAppWidget() called with: lifecycle = $lifecycle, setupCallback = $setupCallback")
        val requestId = UUID.randomUUID().toString()//通过requestId标识回调
        // Captured when the observer is registered, to tell whether the first onResume is the
        // replay that addObserver delivers for an already-resumed lifecycle.
        val currentState = lifecycle.currentState
        val lifecycleObserver = object : SimpleDefaultLifecycleObserver() {
            /**
             * 通知添加失败
             */
            private fun notifyFail(id: String) {
                getCallback(id, true)?.onFail()
            }
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                Log.d(TAG, "onResume() currentState != Lifecycle.State.RESUMED=${currentState != Lifecycle.State.RESUMED}\nisCanNotify()=${isCanNotify()}")
                if(currentState == Lifecycle.State.RESUMED && !isCanNotify()){
                    setCanNotify(true)//添加时已处于RESUMED,第一次onResume不通知
                }else{
                    // Any later resume, such as the return from the pin prompt, ends observation
                    // for this request.
                    lifecycle.removeObserver(this)
                    // notifyFail removes the entry, so if the callback was already taken out by id
                    // it finds nothing and reports no failure.
                    mainHandler.postDelayed({ notifyFail(requestId) }, 200)
                }
            }


            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                Log.d(TAG, "onStart() called with: owner = $owner  $currentState  ${lifecycle.currentState}")
            }
        }
        lifecycle.addObserver(lifecycleObserver)
        val appWidgetProvider = ComponentName(context, GarrilixAppWidgetProvider::class.java)
        val intent = Intent(context, SetupAppWidgetSuccessReceiver::class.java)
        intent.putExtra("setAppWidget", "1")
        intent.putExtra("id", requestId)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every request share one PendingIntent, so
        // its extras, including id, are replaced by the newest request.
        val successCallback = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (isPinSupported()) {
            setupCallbacks[requestId] = setupCallback
            AppWidgetManager.getInstance(context).requestPinAppWidget(
                appWidgetProvider,
                null,
                successCallback
            )
        } else {
            // Without pin support the callback fails at once and is never stored, so the
            // observer's later notifyFail finds nothing.
            setupCallback.onFail()
            Log.d(TAG, "addAppWidget() called")
        }
    }

    /**
     * Passing isRemove true takes the entry out, so a request id is answered at most once through
     * this path.
     */
    fun getCallback(id: String?, isRemove: Boolean = false): SetupCallback? {
        return if (isRemove) {
            setupCallbacks.remove(id)
        } else setupCallbacks[id]
    }

    fun isPinSupported(): Boolean {
        // Pin requests need API 26 and a launcher that supports them.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && widgetManager.isRequestPinAppWidgetSupported/*判断桌面是否支持直接拖拽创建组件*/
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    fun getAppWidgetIds(): IntArray {
        val provider = ComponentName(context, GarrilixAppWidgetProvider::class.java)
        return widgetManager.getAppWidgetIds(provider)
    }

    /**
     * Counts only this app's provider; widgets of the red-packet provider are not included.
     */
    fun hasAppWidgets(): Boolean {
        val provider = ComponentName(context, GarrilixAppWidgetProvider::class.java)
        return widgetManager.getAppWidgetIds(provider).isNotEmpty()
    }

    fun getTag():String{
        return TAG
    }

    interface SetupCallback {
        fun onSuccess()

        fun onFail()
    }
}
