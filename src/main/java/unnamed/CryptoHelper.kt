package unnamed

class CryptoHelper {
    companion object Decryptor {
        @Throws(Exception::class)
        fun decrypt2(encryptData: String, encryptkey: String, clientPrivateKey: String): String {
            // The RSA-decrypted key is then used for AES decryption of the data. The decrypted
            // result is returned Base64-encoded.
            val aesKey = RsaDecryptor.decrypt(encryptkey, clientPrivateKey)
            val decryptData = AesCipher.decrypt(encryptData, aesKey)
            return Base64Coder.encode(decryptData)
        }
    }
}
