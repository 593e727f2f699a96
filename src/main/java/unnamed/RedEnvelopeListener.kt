/*
 * Callback the binder calls when an openable envelope is clicked.
 */
package unnamed

import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean

interface RedEnvelopeListener {
    fun onRedEnvelopeClick(bean: MessageLeftRedEnvelopeBean)
}
