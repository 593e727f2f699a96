/*
 * Converts between UTF-8 text and Base64 with Android's Base64 class. Encoding produces one
 * unwrapped line, and decoding turns null input into an empty string.
 */
package unnamed

import android.util.Base64

object Base64Util {

    /**
     * Base64加密（UTF-8，不换行）
     */
    fun encode(plain: String): String = Base64.encodeToString(plain.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * Base64解密
     * @param encodedString 需要解密的Base64字符串（bas64字符串允许包含换行符/空格等，系统会自动过滤）
     * @return 解密后的原始字符串，解密失败返回空字符串
     */
    fun decodeBase64(encodedString: String?): String {
        if (encodedString == null) return ""
        return try {
            // DEFAULT flags decode the standard alphabet. Bad padding or characters make decode
            // throw IllegalArgumentException, which the catch below turns into an empty string.
            val decodedBytes = Base64.decode(encodedString, Base64.DEFAULT)
            // 转成字符串（需指定编码，通常UTF-8）
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            // 捕获异常：字符串格式错误、不是合法的Base64字符串等
            e.printStackTrace()
            ""
        }
    }
}
