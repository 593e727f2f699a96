/*
 * Turns a sorted parameter map into the payload for a request. buildEncryptedParams drives the
 * flow: signParams signs the values, and the sign entry is written into the caller's own map. That
 * map is turned into JSON, Base64-encoded and passed through AesCipher.encrypt with a new key, and
 * the key goes through RsaDecryptor.encrypt. md5 and bytesToHex are separate digest helpers that
 * the flow does not call.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.MessageDigest
import java.util.TreeMap

/**
 * 功能描述：
 * 1. 请求参数的签名与加密
 */
class ApiRequestUtils {
    companion object {
        /**
         * HTML escaping is off, so characters such as <, > and = stay literal in the JSON passed
         * on to AesCipher.
         */
        private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
        fun encode(text: String): String = Base64Util.encode(text)

        /**
         * Each byte becomes two lowercase hex digits, with negative bytes shown as unsigned: 0x0A
         * gives "0a" and -1 gives "ff". A 16-byte digest therefore yields 32 characters.
         */
        fun bytesToHex(data: ByteArray): String {
            val builder = StringBuilder()
            for (b in data) {
                builder.append(String.format("%02x", b))
            }
            return builder.toString()
        }

        /**
         * MD5 信息摘要
         * @param text 要计算摘要的字符串
         * @return 信息摘要
         */
        fun md5(text: String): String {
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(text.toByteArray())
                return bytesToHex(md.digest())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when the digest fails, so callers get an empty string instead of an
            // exception.
            return ""
        }

        /**
         * 参数签名
         * @param params 排序后的参数
         * @param privateKey 私钥
         * @return 签名
         */
        fun signParams(params: TreeMap<String, String>, privateKey: String): String {
            val builder = StringBuilder()
            // Only the values are joined, in the TreeMap's ascending key order and with no
            // separators: {b=2, a=1} gives "12".
            for ((_, value) in params) {
                builder.append(value)
            }
            Log.d("FlHTTP", builder.toString())
            return RsaDecryptor.sign(builder.toString(), privateKey)
        }

        /**
         *
         * @param params TreeMap<String, String> 待加密 map
         * @param bean EncryptBean          加密信息配置
         * @param appId String                      当前 APP ID
         * @param appVersion String                 当前 APP 版本信息
         * @return TreeMap<String, String>          加密后的 map
         */
        fun buildEncryptedParams(
                params: TreeMap<String, String>,
                bean: EncryptBean,
                appId: String,
                appVersion: String
        ): TreeMap<String, String> {
            // 获取签名
            params["sign"] = signParams(params, bean.cKey)
            // 根据签名获取完整待加密数据
            val json = gson.toJson(params)
            // A new key is requested on every call; it is used with the Base64 offset and
            // replacement settings, then passed through RsaDecryptor.encrypt with sKey and sent as
            // token.
            val aesKey = DeviceUtils.randomString(bean.randomKeyLength)
            val data = AesCipher.encrypt(
                    Base64Util.encode(json),
                    aesKey,
                    bean.base64Offset,
                    bean.base64ReplaceKey,
                    bean.base64ReplaceValue
            )
            val encryptedKey: String = RsaDecryptor.encrypt(aesKey, bean.sKey)
            // 待发送的加密数据
            val encryptParams = TreeMap<String, String>()
            // The result is a fresh map holding only these four keys; the signed parameters travel
            // inside data.
            encryptParams["data"] = data
            encryptParams["token"] = encryptedKey
            encryptParams["app_id"] = appId
            encryptParams["version"] = appVersion
            return encryptParams
        }
    }
}
