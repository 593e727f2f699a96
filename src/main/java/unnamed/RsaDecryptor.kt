/*
 * RSA helpers that work on Base64 text. Keys are decoded on each call, sign uses SHA-256 with RSA,
 * and encrypt and decrypt both use PKCS#1 v1.5 padding in ECB mode.
 */
package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA 签名 / 加密 / 解密；密钥为 Base64（私钥 PKCS8，公钥 X509），输出为 Base64
 */
object RsaDecryptor {
    private const val CIPHER = "RSA/ECB/PKCS1Padding"

    fun sign(data: String, privateKey: String): String {
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))))
        // In Kotlin, toByteArray encodes as UTF-8, so the signer and the verifier must agree on
        // that encoding.
        signature.update(data.toByteArray())
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    fun encrypt(data: String, publicKey: String): String {
        val cipher = Cipher.getInstance(CIPHER)
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))))
        // The data must fit in one RSA block, for example at most 245 bytes for a 2048-bit key;
        // longer data makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(data: String, privateKey: String): String {
        val cipher = Cipher.getInstance(CIPHER)
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))))
        // The decrypted bytes become a String in the platform default charset, which is UTF-8 on
        // Android.
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)))
    }
}
