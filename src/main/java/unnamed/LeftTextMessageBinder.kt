/*
 * MultiType item binder for left-side text messages. onCreateViewHolder inflates the layout
 * through DataBindingUtil into a BaseBindingViewHolder, and onBindViewHolder sets the bean as the
 * binding's item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.databinding.ChatGroupLeftTextViewBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds left-side text chat messages through data binding.
 */
class LeftTextMessageBinder : ItemViewBinder<MessageLeftTextBean, BaseBindingViewHolder<ChatGroupLeftTextViewBinding>>() {
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupLeftTextViewBinding>, item: MessageLeftTextBean) {
        holder.binding?.apply {
            setItem(item)
            // Runs the bindings now, so the row shows the new item before it is measured instead
            // of on the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupLeftTextViewBinding> {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<ChatGroupLeftTextViewBinding>(inflater, R.layout.chat_group_left_text_view, parent, false)
        return BaseBindingViewHolder(binding)
    }
}
