package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebView
import androidx.core.content.ContextCompat
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.io.UnsupportedEncodingException

class DeviceUtils {
    companion object DeviceInfoProvider {
        private fun getPackageInfo(context: Context): PackageInfo? {
            var pi: PackageInfo? = null
            try {
                val pm = context.packageManager
                pi = pm.getPackageInfo(
                    context.packageName,
                    0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return pi
        }

        //        获取安卓设备id
        fun getAndroidId(context: Context): String {
            val contentResolver = context.getContentResolver()
            val androidID: String = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            return androidID
        }

        //        对字符串做MD5摘要
        fun md5(string: String): String {
            if (TextUtils.isEmpty(string)) {
                return ""
            }
            var md5: MessageDigest? = null
            try {
                md5 = MessageDigest.getInstance("MD5")
                md5.reset()
                md5.update(string.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                System.exit(-1)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            val bytes = md5!!.digest()
            val result = StringBuffer()
            for (b in bytes) {
                val temp = Integer.toHexString(b.toInt() and 0xff)
                if (temp.length == 1) {
                    result.append("0").append(
                        Integer.toHexString(
                            b.toInt() and 0xff
                        )
                    )
                } else {
                    result.append(Integer.toHexString(b.toInt() and 0xff))
                }
            }
            return result.toString()
        }

        fun getUserAgent(context: Context): String {
            var userAgent = ""
            try {
                //注意： 在主线程调用，获取UA
                userAgent = WebView(context).getSettings().getUserAgentString()
            } catch (e: Exception) {
            }
            return userAgent
        }


        fun getImei(context: Context, slotIndex: Int): String {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                return ""
            }
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            try {
                var tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tm.javaClass
                    .getMethod("getImei", Integer.TYPE)
                    .invoke(tm, slotIndex) as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getModel(): String {
            var s = Build.MODEL
            return if (s != null) s else ""
        }

        fun getVersionName(context: Context): String {
            var pi = getPackageInfo(context)
            return if (pi != null) pi.versionName else ""
        }

        private val random: SecureRandom = SecureRandom()

        fun getSecureRandom() : SecureRandom {
            return random
        }

        fun getBrand(): String {
            var s = Build.BRAND
            return if (s != null) s else ""
        }

        fun getOsVersion(): String {
            var s = Build.VERSION.RELEASE
            return if (s != null) s else "";
        }

        fun getDeviceId(context: Context): String {
            //Android Q修改
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                return ""
            }
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            try {
                var tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tm.deviceId;
            } catch (e: Exception) {
                e.printStackTrace();
            }
            return "";
        }

        fun isVpnConnected(context: Context): Boolean {
            return VpnDetector.isVpnConnected(context)
        }

        fun getVersionCode(context: Context): Int {
            var pi = getPackageInfo(context)
            return if (pi != null) pi.versionCode else 0
        }

        fun isSimReady(context: Context) : Int {
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager;
                val r = tm.simState;
                if (r != TelephonyManager.SIM_STATE_READY) {
                    return 0;
                } else {
                    return 1;
                }
            }
            catch (e: Exception) {
                e.printStackTrace();
                return 0;
            }
        }

        fun randomString(length: Int): String {
            val sb = StringBuilder()
            for (i in 0..length - 1) {
                if (getSecureRandom().nextInt(2) % 2 == 0) {
                    val choice = if (getSecureRandom().nextInt(2) % 2 == 0) 65 else 97
                    sb.append((choice + getSecureRandom().nextInt(26)).toChar())
                } else {
                    sb.append(Integer.toString(getSecureRandom().nextInt(10)))
                }
            }
            return sb.toString();
        }
    }
}
