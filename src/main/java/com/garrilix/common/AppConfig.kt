/*
 * Holds a single compile-time string constant, inlined wherever it is read.
 */
package com.garrilix.common

object AppConfig {
    /** 一键登录的业务 id */
    const val APP_ID = "quicklogin-business-id"
}
