/*
 * Extension that resolves a drawable through AppCompatResources with the application context, so
 * the receiver Context and its theme are ignored.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppConstants

//获取图片不会传错 context
fun Context.getDrawable(@DrawableRes resId: Int): Drawable? {
    return AppCompatResources.getDrawable(AppConstants.appContext, resId)
}
