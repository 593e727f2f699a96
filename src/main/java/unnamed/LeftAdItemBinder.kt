/*
 * Binds `MessageLeftADBean` rows of a multitype list and loads a small feed ad into each row's
 * `flContainer`. A row is hidden by making it GONE and shrinking its layout params to 0×0.
 * `hideAD` on the bean remembers that a row was hidden, so later binds keep it collapsed.
 * `loadedAD` makes sure each bean triggers at most one ad load.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftADBean
import com.garrilix.feed.databinding.ChatGroupLeftAdViewBinding
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class LeftAdItemBinder :
    ItemViewBinder<MessageLeftADBean, BaseBindingViewHolder<ChatGroupLeftAdViewBinding>>() {

    /**
     * Row views are reused, so a view left collapsed for one item must be restored for the next.
     * The early returns skip relayout when the view already has the wanted visibility.
     */
    private fun setAdVisible(
        holder: BaseBindingViewHolder<ChatGroupLeftAdViewBinding>,
        show: Boolean
    ) {
        if (show) {
            if (holder.itemView.visibility == View.VISIBLE) {
                return
            }
            holder.itemView.visible()
            // The existing params object is changed in place and then assigned back, which makes
            // the view apply the new size.
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT

            }
        } else {

            if (holder.itemView.visibility == View.GONE) {
                return
            }

            holder.itemView.gone()
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                height = 0
                width = 0
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBindingViewHolder<ChatGroupLeftAdViewBinding> {
        return BaseBindingViewHolder(
            DataBindingUtil.inflate<ChatGroupLeftAdViewBinding>(
                inflater,
                R.layout.chat_group_left_ad_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ChatGroupLeftAdViewBinding>,
        item: MessageLeftADBean
    ) {
        holder.binding?.let {
            it.bean = item
            // A null `hideAD` counts as not hidden, so the row is shown.
            setAdVisible(holder, !(item.hideAD ?: false))
            //每条消息只加载一次广告
            if (item.loadedAD == false) {
                item.loadedAD = true
                // The cast requires the row's context to be an Activity.
                RewardAdManager.showFeedAdSmall(
                    holder.itemView.context as Activity,
                    holder.binding?.flContainer,
                    NativeFeedBean(isDialog = false, module_type = "聊天" + TextResources.getText34() + "消息"),
                    listener = object : AdShowListener {
                        override fun onAdVisibilityChanged(visible: Boolean) {
                            // The row collapses when the ad hides. Setting hideAD on the bean
                            // keeps it collapsed on later binds.
                            if (visible) return
                            holder.itemView.gone()

                            item.hideAD = true
                            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                                height = 0
                                width = 0
                            }
                        }
                    }
                )
            }
            // This applies the bean binding at once instead of waiting for the next frame.
            it.executePendingBindings()
        }
    }
}
