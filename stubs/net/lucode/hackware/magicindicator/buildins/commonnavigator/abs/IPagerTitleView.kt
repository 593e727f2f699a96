// Stand-in for MagicIndicator's IPagerTitleView (the library is on JitPack only): one title, told
// when it becomes selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}
