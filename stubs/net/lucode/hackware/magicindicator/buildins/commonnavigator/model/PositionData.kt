// Stand-in for MagicIndicator's PositionData (the library is on JitPack only): where one title sits
// in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData(var mLeft: Int = 0, var mTop: Int = 0, var mRight: Int = 0, var mBottom: Int = 0) {
    fun width(): Int = mRight - mLeft
    fun horizontalCenter(): Int = mLeft + width() / 2
}
