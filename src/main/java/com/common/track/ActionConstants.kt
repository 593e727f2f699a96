/*
 * Holds string constants naming tracking events; one names a banner click.
 */
package com.common.track

object ActionConstants {
    /**
     * 点击banner按钮
     */
    const val EVENT_BANNER = "ClickBanner"
}
