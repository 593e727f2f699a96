/*
 * Typed get and put helpers over a single MMKV instance that is opened once, when the object first
 * loads. SettingsStore is an alias for this same object.
 */
package unnamed

import com.tencent.mmkv.MMKV

/**
 * mmkv 存储
 * */
object MmkvStore {

    /**
     * Opened on first access to MmkvStore, so MMKV must already be initialized by then.
     * Single-process mode means no other process should open this store.
     */
    var mmkv: MMKV =
        MMKV.mmkvWithID("ToolModule", MMKV.SINGLE_PROCESS_MODE, "<MMKV_CRYPT_KEY>")


    /**
     * 获取mmkv存储的String
     * */
    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String {
        return mmkv.decodeString(key, defaultValue).toString()
    }


    /**
     * MMKV存储String
     * */
    @JvmStatic
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * JvmOverloads also gives Java callers a one-argument overload that uses the default.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = mmkv.decodeBool(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = mmkv.decodeInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = mmkv.decodeLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

}

/** 键值存储，同 MmkvStore */
typealias SettingsStore = MmkvStore
