/*
 * Outcome of a reward video: either a reward with optional error text, or a failure.
 */
package unnamed

import com.garrilix.common.bean.GoldBean

interface RewardVideoCallback {
    fun onReward(bean: GoldBean?, errorMsg: String?)
    fun onFail(errorMsg: String?)
}
