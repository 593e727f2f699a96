/*
 * Bezier pager indicator whose circle centers sit at y = maxCircleRadius, one largest radius below
 * the top.
 */
package com.garrilix.lib_scan.common.widget.indicator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

/**
 * 贝塞尔圆点指示器，圆点画在标题上方
 */
class TopBezierPagerIndicator(context: Context) : BezierPagerIndicator(context) {
    override fun circleCenterY(): Float = maxCircleRadius
}
