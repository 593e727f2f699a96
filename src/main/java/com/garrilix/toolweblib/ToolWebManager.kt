/*
 * Process-wide holder for the application context and for the WebConfig that ToolWebActivity
 * reads. init replaces both. Before init runs, config is an empty default, and reading context
 * throws UninitializedPropertyAccessException.
 */
package com.garrilix.toolweblib

import android.app.Application
import android.content.Context

object ToolWebManager {


    lateinit var context: Application
    var config: WebConfig = WebConfig.WebConfigBuilder().build()
        private set



    @JvmStatic
    fun init(context: Application, config: WebConfig) {
        this.context = context
        this.config = config
    }

    @JvmStatic
    fun openUrl(
        context: Context, url: String,
        title: String = "", showTitle: Boolean = false,
    ) {
        ToolWebActivity.startWithUrl(
            context, url,
            title,
            showTitle,
        )
    }


}
