package com.garrilix.common.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

/**
 * 占位图/错误图选项
 */
object ImageOptions {
    /** default 为 Drawable 或 @DrawableRes Int；其它（含 null）不设占位 */
    @JvmStatic
    fun create(default: Any?): RequestOptions = when (default) {
        is Drawable -> RequestOptions().placeholder(default).error(default)
        is Int -> RequestOptions().placeholder(default).error(default)
        else -> RequestOptions()
    }
}
