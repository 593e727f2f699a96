/*
 * Connects the tool SDK to this app. init registers a new JsInteraction as the SDK's controller,
 * and openToolPage opens the tool with the configured H5 url and the channel name.
 */
package com.garrilix.tool

import android.app.Application
import android.content.Context
import unnamed.AppConfigStore
import unnamed.ChannelHelper
import unnamed.ToolWebManager as ToolSdk

class ToolLauncher {

    companion object {
        @JvmStatic
        fun init(application: Application) {
            ToolSdk.init(application, JsInteraction())
        }

        @JvmStatic
        fun openToolPage(context: Context) {
            val params = HashMap<String, Any>().apply {
                // A missing config or url becomes an empty string, so the url entry is never null.
                this["toolH5Url"] = AppConfigStore.appConfig?.tool_h5_url ?: ""
                this["channelName"] = ChannelHelper.getChannelName()
            }
            ToolSdk.openTool(context,params)
        }
    }
}
