/*
 * Robolectric tests of how the left-side red envelope row is bound. Each case inflates the layout,
 * wraps it in a BaseBindingViewHolder, and builds a MessageLeftRedEnvelopeBean from status, type,
 * group and expire. It then calls the binder's onBindViewHolder by reflection. The assertions read
 * the status, action and title texts, and the resource the icon drawable was created from.
 * Expected texts are built from TextResources getters rather than literals, so they follow
 * whatever those return.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.databinding.ChatGroupLeftRedEnvelopeBinding
import com.garrilix.feed.databinding.ChatGroupLeftRedEnvelopeBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatGroupLeftRedEnvelopeViewBinderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The click listener does nothing, since only binding is checked.
     */
    private val binder = ChatGroupLeftRedEnvelopeViewBinder(object : RedEnvelopeListener {
        override fun onRedEnvelopeClick(bean: MessageLeftRedEnvelopeBean) {}
    })

    /**
     * group defaults to 2 and expire to 0, and every item is titled "T", which the speed-group
     * title includes.
     */
    private fun bind(status: Int, type: Int, group: Int = 2, expire: Int = 0): ChatGroupLeftRedEnvelopeBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.chat_group_left_red_envelope, FrameLayout(context), false)
        // The generated binding is built directly over the inflated view, with null as its first
        // argument.
        val holder = BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>(ChatGroupLeftRedEnvelopeBindingImpl(null, view))
        val item = MessageLeftRedEnvelopeBean().apply { hb_status = status; hb_type = type; group_type = group; this.expire = expire; hb_title = "T" }
        // onBindViewHolder is protected in MultiType's ItemViewBinder.
        binder.javaClass.getDeclaredMethod("onBindViewHolder", BaseBindingViewHolder::class.java, MessageLeftRedEnvelopeBean::class.java)
            .apply { isAccessible = true }.invoke(binder, holder, item)
        return holder.binding!!
    }

    /**
     * createdFromResId records the resource a drawable was loaded from, so icons are compared by
     * resource id.
     */
    private fun icon(b: ChatGroupLeftRedEnvelopeBinding) = shadowOf(b.icon.drawable).createdFromResId

    @Test
    fun statusGivesTextAndIcon() {
        // Status 2 with type 2 gives the status text from getText28() and the disable_red_packet
        // icon.
        bind(2, 2).let {
            assertEquals("已${TextResources.getText28()}", it.statusText.text.toString())
            assertEquals(R.mipmap.chat_group_disable_red_packet, icon(it))
        }
        // A run-out newer envelope reads as expired and offers nothing.
        bind(5, 3).let {
            assertEquals("已过期", it.statusText.text.toString())
            assertEquals("", it.actionText.text.toString())
            assertEquals(R.mipmap.chat_group_newer_disable_red_packet, icon(it))
        }
        // Status 5 with type 2 gives a different wording from type 3 and fills the action text, so
        // the type chooses between the two outcomes.
        bind(5, 2).let {
            assertEquals("已${TextResources.getText13()}完", it.statusText.text.toString())
            assertEquals("已被${TextResources.getText13()}完", it.actionText.text.toString())
        }
    }

    @Test
    fun speedGroupTitleCountsDownAndExpires() {
        // In speed group 3 with status 4, a positive expire is shown before the title, so 15 and
        // "T" give "15T". With the default expire of 0, the title switches to the expired text.
        assertEquals("15T", bind(4, 2, group = 3, expire = 15).titleText.text.toString())
        assertEquals("${TextResources.getText16()}已失效", bind(4, 2, group = 3).titleText.text.toString())
    }
}
