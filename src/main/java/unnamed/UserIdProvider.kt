/*
 * Keeps the current user's id, nickname and avatar url in SettingsStore under three fixed keys.
 * Each property reads the store on every access, so no copy is cached, and every caller shares one
 * lazily created instance.
 */
package unnamed

/**
 * 当前用户：id、昵称、头像，保存在 SettingsStore
 */
class UserIdProvider private constructor() {

    val uid: String
        get() = SettingsStore.getString(KEY_UID)

    val name: String
        get() = SettingsStore.getString(KEY_NICKNAME)

    val avatar: String
        get() = SettingsStore.getString(KEY_HEAD_IMG_URL)

    fun readUid(): String = uid

    fun getUserId(): String = uid

    /**
     * A null argument is stored as an empty string, and the setters below do the same.
     */
    fun setUid(uid: String?) = SettingsStore.putString(KEY_UID, uid ?: "")

    fun setNickname(nickname: String?) = SettingsStore.putString(KEY_NICKNAME, nickname ?: "")

    fun setHeadImgUrl(url: String?) = SettingsStore.putString(KEY_HEAD_IMG_URL, url ?: "")

    companion object {
        private const val KEY_UID = "KEY_USER_UID"
        private const val KEY_NICKNAME = "KEY_USER_NICKNAME"
        private const val KEY_HEAD_IMG_URL = "KEY_USER_HEAD_IMG_URL"

        private val provider by lazy { UserIdProvider() }

        @JvmStatic
        fun getInstance(): UserIdProvider = provider

        @JvmStatic
        fun get(): UserIdProvider = provider
    }
}
