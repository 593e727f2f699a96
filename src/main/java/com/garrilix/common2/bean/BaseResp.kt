/*
 * Carries a status, message and typed result; status 0 or 200 counts as success.
 */
package com.garrilix.common2.bean

import java.io.Serializable

data class BaseResp<T>(val status: Int, val msg: String, val result: T) : Serializable {
    val isSuccess: Boolean
        get() = status == 0 || status == 200
}
