package com.garrilix.common.bean

/**
 * 版本检查：最新版本号、下载地址、更新说明
 */
data class UpdateInfoBean(var version: Int = 0, var url: String? = null, var content: String? = null)
