package com.garrilix.feed.chat_group.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** 持有一行的 binding */
open class BaseBindingViewHolder<B : ViewDataBinding>(binding: B) : RecyclerView.ViewHolder(binding.root) {
    val binding: B? = binding
}
