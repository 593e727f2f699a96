/*
 * MultiType binder for MessageRightTextBean rows. It inflates the chat_group_right_text_view
 * data-binding layout into a BaseBindingViewHolder and then assigns each bean to the binding's
 * item variable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import com.garrilix.feed.databinding.ChatGroupRightTextViewBinding
import me.drakeet.multitype.ItemViewBinder

class RightTextMessageBinder : ItemViewBinder<MessageRightTextBean, BaseBindingViewHolder<ChatGroupRightTextViewBinding>>() {
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupRightTextViewBinding>, item: MessageRightTextBean) {
        holder.binding?.apply {
            setItem(item)
            // Applies the binding at once rather than on the next frame, so a recycled row does
            // not briefly show the previous message.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupRightTextViewBinding> {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ChatGroupRightTextViewBinding>(inflater, R.layout.chat_group_right_text_view, parent, false)
        return BaseBindingViewHolder(binding)
    }

}
