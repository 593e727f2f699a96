package unnamed

import com.tencent.mmkv.MMKV

/**
 * mmkv 存储
 * */
object MmkvStore {

    /**
     * Opened once, on first use of MmkvStore, as the encrypted single-process store "ToolModule"
     * shared by all callers.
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

}
