/*
 * Glide loading helpers: a plain URL load, a drawable load and a circular avatar load. The last
 * two are skipped when ActivityUtils.isAlive rejects the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Glide 图片加载
 */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** activity 为空或已销毁时不加载 */
    @JvmStatic
    fun loadImage(activity: Activity?, @DrawableRes resId: Int, imageView: ImageView) {
        if (!ActivityUtils.isAlive(activity)) return
        Glide.with(activity!!).load(resId).into(imageView)
    }
}

/** 圆形头像 */
object AvatarLoader {
    @JvmStatic
    fun load(activity: Activity, url: String, imageView: ImageView) {
        if (!ActivityUtils.isAlive(activity)) return
        // circleCrop clips the image to a circle for avatars.
        Glide.with(activity).load(url).circleCrop().into(imageView)
    }
}
