/*
 * Binds a received red-envelope chat message into its data-binding row for a MultiType list.
 * hb_status decides the Lottie animation state, the icon, the status text and the action text.
 * hb_type, group_type, ad_status and expire then refine the chosen strings. The Lottie view is
 * also the click target: statuses 2 to 5 show a toast, and any other status is passed to the
 * listener given to the constructor. Most view state is rewritten on each bind, but the icon is
 * left unchanged when hb_status is outside 1 to 5.
 */
package unnamed

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.common.helper.ToastHelper
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.databinding.ChatGroupLeftRedEnvelopeBinding
import me.drakeet.multitype.ItemViewBinder

class ChatGroupLeftRedEnvelopeViewBinder(private val groupRedEnvelopeListener: RedEnvelopeListener) :
    ItemViewBinder<MessageLeftRedEnvelopeBean, BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>>() {

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>, item: MessageLeftRedEnvelopeBean) {
        // When the holder has no binding, nothing is bound.
        holder.binding?.let { binder ->
            binder.item = item
            when (item.hb_status) {
                1 -> { //可开启红包
                    // Type 3 has its own animation and image folder; every other type shares the
                    // default pair.
                    val lottieImageFolder = if (item.hb_type == 3) {
                        "chat_group_ad_open"
                    } else {
                        "chat_group_open"
                    }
                    // If the view already holds this folder, the animation is only restarted when
                    // stopped, so rebinding the same row does not restart a running animation.
                    if (TextUtils.equals(binder.lottie.imageAssetsFolder, lottieImageFolder)) {
                        if (!binder.lottie.isAnimating) {
                            binder.lottie.playAnimation()
                        }
                    } else {
                        // Otherwise the running animation is stopped before the other JSON and
                        // image folder are loaded and played.
                        if (binder.lottie.isAnimating) {
                            binder.lottie.cancelAnimation()
                        }
                        val lottieJson = if (item.hb_type == 3) {
                            "chat_group_ad_open.json"
                        } else {
                            "chat_group_open.json"
                        }
                        binder.lottie.setAnimation(lottieJson)
                        binder.lottie.imageAssetsFolder = lottieImageFolder
                        binder.lottie.playAnimation()
                    }
                    // Types 3 and 4 share one enabled icon; every other type uses the default
                    // enabled icon.
                    binder.icon.setImageResource(
                        when (item.hb_type) {
                            3 -> R.mipmap.chat_group_newer_enable_red_packet
                            4 -> R.mipmap.chat_group_newer_enable_red_packet
                            else -> R.mipmap.chat_group_enable_red_packet
                        }
                    )
                }
                // Non-openable statuses stop the animation and show the disabled variant of the
                // same icon choice.
                2, 3, 4, 5 -> {
                    if (binder.lottie.isAnimating) {
                        binder.lottie.cancelAnimation()
                    }
                    binder.icon.setImageResource(
                        when (item.hb_type) {
                            3 -> R.mipmap.chat_group_newer_disable_red_packet
                            4 -> R.mipmap.chat_group_newer_disable_red_packet
                            else -> R.mipmap.chat_group_disable_red_packet
                        }
                    )
                }
                else -> {
                    // Unknown statuses stop the animation but keep whatever icon the recycled view
                    // had.
                    if (binder.lottie.isAnimating) {
                        binder.lottie.cancelAnimation()
                    }
                }
            }
            // Statuses 2, 3 and 4 get fixed labels; status 5 depends on type, with types 3 and 4
            // sharing the status 3 label; anything else clears the label.
            binder.statusText.text =
                when (item.hb_status) {
                    2 -> {
                        "已${TextResources.getText28()}"
                    }
                    3 -> {
                        "已过期"
                    }
                    4 -> {
                        "已失效"
                    }
                    5 -> {
                        if (item.hb_type == 3 || item.hb_type == 4) {
                            "已过期"
                        } else {
                            "已${TextResources.getText13()}完"
                        }
                    }
                    else -> {
                        ""
                    }
                }
            // A null expire counts as 0, which for group_type 3 selects the invalid title.
            val expire = item.expire ?: 0
            // The title is parsed as HTML, so markup in hb_title is rendered. For group_type 3 the
            // checks run in order: expire of 0 or less, then status 2, then expire prefixed to
            // hb_title, e.g. expire 5 gives "5" followed by the title.
            binder.titleText.text = Html.fromHtml(
                if (item.group_type == 3) {
                    if (expire <= 0) {
                        "${TextResources.getText16()}已失效"
                    } else if (item.hb_status == 2) {
                        "${TextResources.getText16()}已${TextResources.getText28()}"
                    } else {
                        "${expire}${item.hb_title}"
                    }
                } else {
                    item.hb_title
                },
                Html.FROM_HTML_MODE_LEGACY
            )
            // Status 5 clears the action for types 3 and 4. Otherwise the prompt shows for type 1,
            // type 3, or type 2 with ad_status 1, with a longer form when group_type is 1; other
            // cases clear it.
            binder.actionText.text = when (item.hb_status) {
                5 -> {
                    if (item.hb_type == 3 || item.hb_type == 4) {
                        ""
                    } else {
                        "已被${TextResources.getText13()}完"
                    }
                }
                else -> {
                    if (item.hb_type == 3 || (item.hb_type == 2 && item.ad_status == 1) || item.hb_type == 1) {
                        if (item.group_type == 1) {
                            "看视频${TextResources.getText13()}${TextResources.getText16()}"
                        } else {
                            "看视频${TextResources.getText13()}"
                        }
                    } else {
                        ""
                    }
                }
            }
            // Clicks are passed through ClickFilter.canClick with a shared key and 800; when it
            // returns false the click does nothing.
            binder.lottie.setOnClickListener { v ->
                if (ClickFilter.canClick("open_red_envelope", 800)) {
                    // Status 5 always gets the same message here, whatever the type, unlike the
                    // status label above.
                    var errorMsg: String? = null
                    when(item?.hb_status) {
                        2 -> {
                            errorMsg = "已${TextResources.getText28()}"
                        }
                        3 -> {
                            errorMsg = "已过期"
                        }
                        4 -> {
                            errorMsg = "已失效"
                        }
                        5 -> {
                            errorMsg = "已${TextResources.getText13()}完"
                        }
                    }
                    // Any non-empty message blocks the listener; other statuses leave it null and
                    // reach onRedEnvelopeClick.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastHelper.showToast("${TextResources.getText16()}${errorMsg}，换个${TextResources.getText16()}试试！")
                    } else {
                        groupRedEnvelopeListener.onRedEnvelopeClick(item)
                    }
                }
            }
            // Applies pending binding updates immediately, so the recycled row shows the new item
            // at once.
            binder.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding> {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ChatGroupLeftRedEnvelopeBinding>(
            inflater, R.layout.chat_group_left_red_envelope, parent, false
        )
        return BaseBindingViewHolder(binding)
    }
}
