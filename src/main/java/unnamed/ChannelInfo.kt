/*
 * Lazily created singleton whose channel property calls NetConfig.getChannel() on every read and
 * never stores it.
 */
package unnamed

import com.garrilix.lib_jlnet.NetConfig

/**
 * 渠道号，同 NetConfig.getChannel()
 */
class ChannelInfo private constructor() {

    val channel: String
        get() = NetConfig.getChannel()

    companion object {
        private val info by lazy { ChannelInfo() }

        @JvmStatic
        fun getInstance(): ChannelInfo = info
    }
}
