/*
 * Carries a page's url, its title and optional title-bar colour strings; it is Serializable, so it
 * can be passed in Intent extras.
 */
package com.garrilix.toolweblib.bean

import java.io.Serializable

/**
 * 网页样式：地址、标题、标题栏背景色和标题颜色（null 时用默认色）
 */
class WebStyleConfig(var url: String?, var title: String?) : Serializable {
    var bgColorOrDefault: String? = null
    var titleColorOrDefault: String? = null
}
