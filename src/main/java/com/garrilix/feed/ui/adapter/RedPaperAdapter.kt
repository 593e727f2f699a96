package com.garrilix.feed.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.feed.R
import unnamed.ImageLoader

class RedPaperAdapter : BaseQuickAdapter<DDHLMainModel.Result.MyList, BaseViewHolder>(R.layout.item_red_paper) {
    override fun convert(holder: BaseViewHolder, item: DDHLMainModel.Result.MyList) {
        holder.setText(R.id.tvTitle, item.name)
        // When content is null or empty, tvContent is cleared, so a reused row drops the text of
        // the item it showed before.
        if(!TextUtils.isEmpty(item.content)){
            holder.setText(R.id.tvContent, Html.fromHtml(item.content,Html.FROM_HTML_MODE_COMPACT))
        }else{
            holder.setText(R.id.tvContent, "")
        }
        ImageLoader.load(context, item.icon, holder.getView<ImageView>(R.id.ivPic))
        // The red dot and count show until the item is clicked.
        holder.setVisible(R.id.vRed,!item.isClick)
        holder.setVisible(R.id.tvNum,!item.isClick)
    }
}
