/*
 * Binds each WithdrawItemBean to an item_withdraw_feed row. The row shows the amount, plus a unit
 * label and a new-user tag taken from TextResources, and isSelect drives the selected look of the
 * background, amount and unit as well as the check icon.
 */
package com.garrilix.feed.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WithdrawItemBean
import com.garrilix.feed.R
import unnamed.TextResources

/**
 * @describe :信息流主界面提现列表适配器
 */
class FeedWithdrawItemAdapter : BaseQuickAdapter<WithdrawItemBean, BaseViewHolder>(R.layout.item_withdraw_feed) {
    override fun convert(holder: BaseViewHolder, item: WithdrawItemBean) {
        //提现布局
        val item_bg_view = holder.getView<View>(R.id.item_bg_view)
        val item_money_tv = holder.getView<TextView>(R.id.item_money_tv)
        val item_unit_tv = holder.getView<TextView>(R.id.item_unit_tv)
        val item_newer_tv = holder.getView<TextView>(R.id.newer_tv)
        val item_select_iv = holder.getView<ImageView>(R.id.item_select_iv)
        // Tag and unit texts are set on every bind; the tag is visible only when isNuser is 1, and
        // any other value, such as 0, hides it.
        item_newer_tv.text = TextResources.getNewerTagPrefix() + TextResources.getNewerTagSuffix()
        item_unit_tv.text = TextResources.getUnitText()
        //新用户字体
        item_newer_tv.visibility = if (item.isNuser == 1) View.VISIBLE else View.GONE
        item_money_tv.text = "${item.money}"
        // Selection state and icon visibility are written on every bind, so a recycled row never
        // keeps the previous item's selection.
        item_bg_view.isSelected = item.isSelect
        item_money_tv.isSelected = item.isSelect
        item_unit_tv.isSelected = item.isSelect
        item_select_iv.visibility = if (item.isSelect) View.VISIBLE else View.GONE
    }
}
