package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.garrilix.common.bean.AppConfigBean

/**
 * 动态快捷方式
 */
object DynamicShortcutHelper {
        var index = 0

        /**
         * 添加动态快捷方式
         */
        fun createDynamicShortcuts(
            context: Context,
            dataList: List<AppConfigBean.ShortcutBean>
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                val intent = Intent(
                    context,
                    Class.forName("com.weldeza.home.health.activity.HomeSplashActivity")
                )
                // 创建快捷方式列表
                val shortcuts: MutableList<ShortcutInfo> = ArrayList()
                dataList.forEachIndexed { _, item ->
                    intent.action = item.id

                    val build = ShortcutInfo.Builder(context, item.id)
                    Log.e("zhangsan", "name:${item.name}")
                    val brand = Build.MANUFACTURER
                    Log.e("zhangsan", "brand:${brand}")
                    if (item.name.contains(TextResources.getText11() ?: " ")) {
                        if ("vivo".contentEquals(brand)) {
                            item.name = "删除"
                        }
                    }
                    build.setShortLabel(item.name) //名称
                        .setLongLabel(item.name) //长按名称
                        .setIntent(intent) //页面
                    if (item.bitmap != null) {
                        build.setIcon(
                            Icon.createWithBitmap(item.bitmap)
                        ) //icon
                    }
                    val info = build.build()
                    shortcuts.add(info)
                }
                // 将快捷方式集合添加至shortcutMnanager，供系统调用
                shortcutManager.dynamicShortcuts = shortcuts
            }
        }

        /**
         * 移除所有动态快捷方式
         */
        fun removeAllShortcuts(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                shortcutManager.removeAllDynamicShortcuts()
            }
        }

        fun loadBitmaps(
            context: Context,
            dataList: List<AppConfigBean.ShortcutBean>,
            callback: ShortcutsReadyCallback?
        ) {
            val item = dataList[index]
            Glide.with(context).asBitmap()
                .load(item.icon ?: "")
                .listener(ShortcutBitmapListener(dataList, callback, context, item))
                .into(ShortcutIconTarget())
        }

        interface ShortcutsReadyCallback {
            fun onShortcutsReady(shortcuts: List<AppConfigBean.ShortcutBean>)
        }

        private class ShortcutIconTarget : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {

            }
        }

        private class ShortcutBitmapListener(
            private val dataList: List<AppConfigBean.ShortcutBean>,
            private val callback: ShortcutsReadyCallback?,
            private val context: Context,
            private val item: AppConfigBean.ShortcutBean,
        ) : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                Log.e("zhangsan", "onLoadFailed:${e?.message}")
                index++
                if (index >= dataList.size) {
                    index = 0
                    Log.e("zhangsan", "加载bitmap结束了-index:${index}")
                    callback?.onShortcutsReady(dataList) //加载完成了,通知回调
                    return false
                } else {
                    loadBitmaps(context, dataList, callback)
                }
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                Log.e("zhangsan", "加载成功,bitmap:${resource}")
                index++
                item.bitmap = resource
                if (index >= dataList.size) {
                    index = 0
                    Log.e("zhangsan", "加载bitmap结束了-index:${index}")
                    callback?.onShortcutsReady(dataList) //加载完成了,通知回调
                    return false
                } else {
                    loadBitmaps(context, dataList, callback)
                }
                return true
            }
        }
    }
