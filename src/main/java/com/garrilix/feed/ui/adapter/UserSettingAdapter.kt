/*
 * Binds each About entry of UserSettingModel to an item_user_setting row, showing its text as the
 * title and toggling a small red dot.
 */
package com.garrilix.feed.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.UserSettingModel
import com.garrilix.feed.R

class UserSettingAdapter : BaseQuickAdapter<UserSettingModel.Result.About, BaseViewHolder>(R.layout.item_user_setting) {

    override fun convert(holder: BaseViewHolder, item: UserSettingModel.Result.About) {
        holder.setText(R.id.tvTitle,item.text)
        // Only the entry with id 1 can show the red dot
        if(item.id ==1){
            // Comparing with true treats a null notice as false, so the dot stays hidden.
            holder.setVisible(R.id.stv_small_red_dot,item.notice == true)
        } else {
            // Hidden explicitly so a recycled row never keeps the dot.
            holder.setVisible(R.id.stv_small_red_dot, false)
        }
    }
}
