package unnamed

class CryptoHelper {
    companion object Decryptor {
        @Throws(Exception::class)
        fun decrypt(encryptData: String, encryptkey: String, clientPrivateKey: String): String {
            // The RSA-decrypted key is then used for AES decryption of the data, which is the
            // Base64 text of the JSON; it is decoded back to the JSON.
            val aesKey = RsaDecryptor.decrypt(encryptkey, clientPrivateKey)
            val decryptData = AesCipher.decrypt(encryptData, aesKey)
            return Base64Util.decodeBase64(decryptData)
        }
    }
}
