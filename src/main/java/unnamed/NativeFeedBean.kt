/*
 * Parameters for a native feed ad request; `isDialog` defaults to true.
 */
package unnamed

data class NativeFeedBean(
  val isDialog: Boolean = true,
  val module_type: String,
  val did: String = ""
)
