package unnamed

import com.chad.library.adapter.base.listener.OnItemClickListener

/** 列表项点击 */
interface ItemClickListener : OnItemClickListener
