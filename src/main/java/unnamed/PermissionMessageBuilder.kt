/*
 * Maps each permission to an explanation line, skips unknown permissions and joins the distinct
 * lines with newlines.
 */
package unnamed

import android.Manifest
import android.app.Activity

/**
 * 权限说明文字：按尚未授予的权限拼出申请理由
 */
object PermissionMessageBuilder {
    fun build(activity: Activity, permissions: List<String>): String =
        permissions.mapNotNull {
            when (it) {
                Manifest.permission.CAMERA -> "为了能正常拍照扫描文档，我们会向系统申请“相机权限”"
                // The three storage permissions share one text, which distinct keeps to a single
                // line.
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> "为了能正常读取和保存图片，我们会向系统申请“存储权限”"
                else -> null
            }
        }.distinct().joinToString("\n")
}
