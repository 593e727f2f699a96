/*
 * Receives the result of an `RtaIsTargetBean` request: the bean, or an error message.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

interface RtaIsTargetListener {
  fun onSuccess(bean: RtaIsTargetBean)
  fun onError(message: String)
}
