/*
 * Holds key strings and base64 settings; every field has a default, so no arguments are needed.
 */
package unnamed

data class EncryptBean(
    val cKey: String = "",  //客户端加密key
    val sKey: String = "",  //服务器key
    val randomKeyLength: Int = 16,
    val base64Offset: Int = 9,
    val base64ReplaceKey: String = "",
    val base64ReplaceValue: String = "",
)
