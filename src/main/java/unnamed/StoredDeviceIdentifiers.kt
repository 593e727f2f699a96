/*
 * Implements DeviceIdentifiers by reading utdid and oaid from the "device_ids" preferences.
 * Nothing in this class writes them, and missing keys give null.
 */
package unnamed

import android.content.Context
import com.garrilix.lib_jlnet.DeviceIdentifiers

/**
 * 没有 OAID / UTDID SDK：返回已保存的值（没有则为 null）
 */
class StoredDeviceIdentifiers(context: Context) : DeviceIdentifiers {
    private val prefs = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE)
    override fun getUtdid(): String? = prefs.getString("utdid", null)
    override fun getOaid(): String? = prefs.getString("oaid", null)
}
