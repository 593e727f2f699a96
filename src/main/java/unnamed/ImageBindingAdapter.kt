/*
 * Data-binding adapters that load images into an ImageView through Glide. One does a
 * circle-cropped load with an optional placeholder, and one shows a local resource or drawable.
 * The third does a center-cropped, rounded load that switches to GIF decoding for string URLs
 * ending in .gif. Each is static so that layout XML attributes can call it.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garrilix.common.helper.ImageOptions

object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["circleImg", "defaultCircleImg"])
    fun loadCircleImage(
        imageView: ImageView,
        url: Any?,
        errorPlaceholder: Drawable?
    ) {
        var options: RequestOptions? = null
        if (url != null) {
            // With a placeholder, the same drawable serves as the placeholder, error and fallback
            // image, so it shows during loading, on failure and for a null model.
            options =
                if (errorPlaceholder == null) RequestOptions().circleCrop() else RequestOptions().placeholder(
                    errorPlaceholder
                ).error(errorPlaceholder).fallback(errorPlaceholder).circleCrop()
            Glide.with(imageView.context).load(url).apply(options).into(imageView)
        } else {
            // With no url, the placeholder drawable itself is loaded, circle-cropped; if it is
            // null too, the load gets a null model.
            options = RequestOptions().circleCrop()
            Glide.with(imageView).asDrawable().load(errorPlaceholder).apply(options).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["loadLocalImage", "drawableImg"])
    fun loadLocalImage(
        imageView: ImageView,
        @DrawableRes errorPlaceholder: Int,
        drawableImg: Drawable
    ) {
        // A nonzero resource id takes precedence over drawableImg, since 0 is the no-resource
        // value for @DrawableRes.
        if (errorPlaceholder != 0) {
            imageView.setImageResource(errorPlaceholder)
        } else {
            imageView.setImageDrawable(drawableImg)
        }
    }

    /**
     * requireAll = false lets a layout set any subset of the three attributes; unset ones arrive
     * as null.
     */
    @BindingAdapter(
        value = ["loadRoundedImg", "defaultImg", "roundingRadius"],
        requireAll = false
    )
    @JvmStatic
    fun loadRoundedImage(
        imageView: ImageView,
        url: Any?,
        @SuppressLint("UseCompatLoadingForDrawables")
        default: Any?,
        @Dimension(unit = Dimension.DP)
        roundingRadius: Int?
    ) {
        // Only String models ending in .gif take this path, and it applies no CenterCrop or
        // rounded corners; Uri and other models go to the else branch.
        if (url is String && url.endsWith(".gif")) {
            Glide.with(imageView)
                .asGif()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(url)
                .apply(ImageOptions.create(default))
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .apply(ImageOptions.create(default))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners((roundingRadius ?: 5).dp2px())))
                .into(imageView)
        }
    }
}
