// Stand-in for MagicIndicator's BezierPagerIndicator (the library is on JitPack only): two dots
// under the titles joined by a bezier neck; while paging one shrinks, the other grows and the
// colour blends from the current page's to the next one's. Subclasses move the dots with
// circleCenterY().
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

open class BezierPagerIndicator(context: Context) : View(context), IPagerIndicator {
    var maxCircleRadius = 0f
    var minCircleRadius = 0f
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    protected val path = Path()
    protected var leftCircleX = 0f
    protected var leftCircleRadius = 0f
    protected var rightCircleX = 0f
    protected var rightCircleRadius = 0f
    private var positions: List<PositionData> = emptyList()
    private var colors: List<Int> = emptyList()
    private val argbEvaluator = ArgbEvaluator()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    /** The dots' centre line: at the bottom, one radius up. */
    protected open fun circleCenterY(): Float = height - maxCircleRadius

    override fun onDraw(canvas: Canvas) {
        val y = circleCenterY()
        canvas.drawCircle(leftCircleX, y, leftCircleRadius, paint)
        canvas.drawCircle(rightCircleX, y, rightCircleRadius, paint)
        val midX = (leftCircleX + rightCircleX) / 2
        path.reset()
        path.moveTo(rightCircleX, y)
        path.lineTo(rightCircleX, y - rightCircleRadius)
        path.quadTo(midX, y, leftCircleX, y - leftCircleRadius)
        path.lineTo(leftCircleX, y + leftCircleRadius)
        path.quadTo(midX, y, rightCircleX, y + rightCircleRadius)
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        if (colors.isNotEmpty()) {
            val from = colors[Math.abs(position) % colors.size]
            val to = colors[Math.abs(position + 1) % colors.size]
            paint.color = argbEvaluator.evaluate(positionOffset, from, to) as Int
        }
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val startX = current.horizontalCenter().toFloat()
        val distance = next.horizontalCenter() - startX
        val accelerated = positionOffset * positionOffset
        val decelerated = 1 - (1 - positionOffset) * (1 - positionOffset)
        leftCircleX = startX + distance * accelerated
        rightCircleX = startX + distance * decelerated
        leftCircleRadius = maxCircleRadius + (minCircleRadius - maxCircleRadius) * decelerated
        rightCircleRadius = minCircleRadius + (maxCircleRadius - minCircleRadius) * accelerated
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }
}
