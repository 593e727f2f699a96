/*
 * Subclasses FrameLayout with only a protected no-argument constructor.
 */
package com.garrilix.common2.widget

import android.widget.FrameLayout

class WebBorderView : FrameLayout {
    protected constructor() : super(null) {

    }
}
