/*
 * Sets up the web tool module and opens its pages. init stores the JsController, then configures
 * the web library with two JS bridges and a callback adapter that wraps the controller. openTool
 * resolves a URL and passes it to the library. controller is lateinit, so reading it before init
 * throws.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.garrilix.tool2.base.web.ToolScanJsInterface
import com.garrilix.tool2.base.web.ToolWebCallbackAdapter
import com.garrilix.toolweblib.ToolWebManager as ToolWebLib
import com.garrilix.toolweblib.WebConfig

/**
 * <pre>
 *     desc   : 工具模块的Hybrid管理类，负责初始化工具模块相关webView资源
 * </pre>
 */
object ToolWebManager {
    lateinit var controller: JsController


    /**
     * 不同渠道的H5网址
     */
    private val urlMap = mapOf<String, String>(
        "" to "file:///android_asset/h5tool/index.html"
    )


    // 获取当前渠道的H5网址
    private fun getUrl(channelName: String?): String {
        // Only the empty-string key exists. A channel name of "" maps to the bundled asset page,
        // while "oppo" or null yields an empty string.
        val url = urlMap[channelName]
        return if (url.isNullOrEmpty()) "" else url
    }


    fun setApplication(application: Application) {
    }

    /**
     * 初始化工具模块的webView配置
     */
    fun init(application: Application, controller: JsController) {
        this.controller = controller
        setApplication(application)
        // Page scripts reach ToolScanJsInterface under the name "android", and WebSaveBridge is
        // registered as the fallback interface under "app".
        WebConfig.WebConfigBuilder().apply {
            jsInterfaces(hashMapOf("android" to ToolScanJsInterface::class.java))
            fallbackJsInterfaces(hashMapOf("app" to WebSaveBridge::class.java))
            controller(ToolWebCallbackAdapter(controller))
        }.build().run {
            ToolWebLib.init(application, this)
        }

    }

    fun openTool(context: Context, map: HashMap<String, Any>?) {
        // URL precedence is an explicit toolH5Url, then the channel lookup, then the bundled page,
        // so the !! below never sees null. Values that are not strings count as absent, because
        // as? yields null.
        var toolWebUrl: String? = map?.get("toolH5Url") as? String?
        if (TextUtils.isEmpty(toolWebUrl)) {
            toolWebUrl = getUrl(map?.get("channelName") as? String?)
        }
        if (TextUtils.isEmpty(toolWebUrl)) {
            toolWebUrl = "file:///android_asset/h5tool/index.html"
        }
        ToolWebLib.openUrl(context, toolWebUrl!!)
    }


}
