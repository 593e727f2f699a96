/*
 * A single process-wide switch, held only in memory, so it returns to true on restart.
 */
package com.garrilix.common.app

object AppState {
    /** 是否允许显示开屏 */
    var isSplashEnabled: Boolean = true
}
