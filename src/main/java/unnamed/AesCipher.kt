/*
 * encrypt and decrypt are mirror pipelines around AES in ECB mode with PKCS5 padding. The key
 * string's bytes are used as they are, so they must number 16, 24 or 32 or cipher init throws.
 * decrypt undoes the replacement first, then the shift, then Base64 and AES.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加密：密文 Base64 后每个字符在 Base64 字母表内右移 base64Offset 位，再把 replaceKey 换成 replaceValue；
 * decrypt 反向还原（默认值与 EncryptBean 相同）
 */
object AesCipher {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

    fun encrypt(data: String, key: String, base64Offset: Int, replaceKey: String, replaceValue: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        val shifted = shift(Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP), base64Offset)
        return if (replaceKey.isEmpty()) shifted else shifted.replace(replaceKey, replaceValue)
    }

    fun decrypt(data: String, key: String, base64Offset: Int = 9, replaceKey: String = "", replaceValue: String = ""): String {
        val restored = if (replaceKey.isEmpty()) data else data.replace(replaceValue, replaceKey)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.decode(shift(restored, -base64Offset), Base64.DEFAULT)))
    }

    private fun shift(text: String, offset: Int): String = text.map { c ->
        val i = ALPHABET.indexOf(c)
        // Characters outside the alphabet, such as '=' padding, pass through unchanged. floorMod
        // wraps negative shifts: 'D' at index 3 shifted by -9 gives 58, which is '6'.
        if (i < 0) c else ALPHABET[Math.floorMod(i + offset, ALPHABET.length)]
    }.joinToString("")
}
