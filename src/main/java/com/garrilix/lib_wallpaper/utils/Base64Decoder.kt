/*
 * Turns fixed Base64 strings into UTF-8 text, with both public getters going through one private
 * decoder.
 */
package com.garrilix.lib_wallpaper.utils

import android.util.Base64

object Base64Decoder {
    /**
     * Null input or a decode error gives an empty string instead of an exception.
     */
    private fun decodeBase64(encoded: String?): String {
        return try {
            encoded?.let {
                String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8)
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getDecodedPrimary(): String {
        return decodeBase64("6aKG5Y+W")
    }

    @JvmStatic
    fun getDecodedSecondary(): String {
        return decodeBase64("57qi5YyF")
    }
}
