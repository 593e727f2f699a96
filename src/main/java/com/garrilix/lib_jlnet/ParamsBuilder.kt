/*
 * Builds the sorted parameter map sent with requests. buildCommonParams adds device identifiers,
 * network state and the oaid, then passes everything to buildAppParams. buildAppParams adds app,
 * device and config values and may encrypt the map, depending on the request type. Most device
 * values are read once through DeviceUtils and cached in fields for the life of the process, while
 * the random string, time, VPN and proxy values are computed on every call. NetConfig.init must
 * run first, because the app id, channel, identifier source and service map come from it.
 */
package com.garrilix.lib_jlnet

import android.content.Context
import android.text.TextUtils
import com.google.gson.GsonBuilder
import java.util.TreeMap
import unnamed.ApiRequestUtils
import unnamed.DebugLog
import unnamed.DeviceUtils
import unnamed.ProxyChecker

/**
 * 实现公共参数
 */
object ParamsBuilder {

    /**
     * Each cache is filled on the first non-null read, and a null from DeviceUtils is fetched
     * again on the next call.
     */
    private var cachedUserAgent: String? = null
    private var cachedImei: String? = null
    private var cachedImei1Hash: String? = null
    private var cachedImei2: String? = null
    private var cachedImei1Y: String? = null
    private var cachedImei2Y: String? = null
    private var cachedImeiY: String? = null
    private var cachedAndroidId: String? = null
    private var cachedOsVersion: String? = null
    private var cachedDeviceBrand: String? = null
    private var cachedUuid: String? = null
    private var cachedSimCard: String? = null
    private var cachedVersionCode: String? = null
    private var cachedAppVersion: String? = null
    private var cachedPmodel: String? = null

    /**
     * 公共参数
     */
    fun buildCommonParams(
        context: Context,
        extra: TreeMap<String, String>,
        type: String
    ): TreeMap<String, String> {
        // The map iterates in key order, so the JSON built later lists keys sorted whatever the
        // insertion order.
        val commonParams = TreeMap<String, String>()
        commonParams.apply {
            getUserAgent(context)?.let { put("ua", it) }
            getImei(context)?.let { put("imei", it) }
            getImei1(context)?.let { put("imei1", it) }
            getImei2(context)?.let { put("imei2", it) }
            getImeiY(context)?.let { put("imei_y", it) }
            getImei1Y(context)?.let { put("imei1_y", it) }
            getImei2Y(context)?.let { put("imei2_y", it) }
            getAndroidId(context)?.let { put("android_id", it) }
            getAndroidIdY(context)?.let { put("android_id_y", it) }
            // vpn, mac, mac_y and oaid are put without checks: the mac values are empty strings
            // and a null oaid becomes an empty string.
            put("vpn", getVpn(context))
            put("mac", "")
            put("mac_y", "")
            put("oaid", NetConfig.getController().getOaid() ?: "")
            // Added last, so a caller key such as "imei" replaces the value set above.
            putAll(extra)
        }
        // The whole common map becomes the extra map of buildAppParams, so common and caller keys
        // override app-level keys with the same name.
        return buildAppParams(context, commonParams, type)
    }

    /**
     * app公共参数，加密参数
     */
    fun buildAppParams(
        context: Context,
        extra: TreeMap<String, String>,
        type: String
    ): TreeMap<String, String> {
        val appParams = TreeMap<String, String>()
        appParams.apply {
            getAppVersion(context)?.let { put("app_version", it) }
            getOsVersion()?.let { put("os_version", it) }
            getDeviceBrand()?.let { put("device_brand", it) }
            getUuid(context)?.let { put("uuid", it) }
            getSimCard(context)?.let { put("sim_card", it) }
            put("randstr", getRandStr())
            put("time", getTime())
            put("deviceType", "1")
            getVersionCode(context)?.let { put("version", it) }
            getPmodel()?.let { put("pmodel", it) }
            put("proxy", ProxyChecker.isProxyEnabled().toString())
            put("app_id", NetConfig.getAppId())
            put("channel", NetConfig.getChannel())
            put("utdid", NetConfig.getController().getUtdid() ?: "")
            // Applied after the app values, so for a shared key such as "channel" the extra value
            // wins.
            putAll(extra)
        }
        val service = NetConfig.getServiceMap()
        val encryptBean = service[type]
        var jsonStr = GsonBuilder().create().toJson(appParams)
        DebugLog.debug("Httpppp",jsonStr)
        // A type missing from the service map gets the plain map. With a matching EncryptBean, the
        // map, app id and app version go to buildEncryptedParams, and if that returns null the
        // plain map is returned instead.
        if (null == encryptBean) {
            return appParams
        } else {
            return ApiRequestUtils.buildEncryptedParams(
                appParams,
                encryptBean,
                NetConfig.getAppId(),
                getAppVersion(context) ?: ""
            ) ?: appParams
        }
    }


    //imei
    fun getImei(context: Context): String? {
        cachedImei?.let { return it }
        // Caches a hash of the device id, while getImeiY and getUuid each cache the raw device id
        // separately.
        cachedImei = DeviceUtils.md5(DeviceUtils.getDeviceId(context))
        return cachedImei
    }

    //imei1
    fun getImei1(context: Context): String? {
        cachedImei1Hash?.let { return it }
        cachedImei1Hash = DeviceUtils.md5(DeviceUtils.getImei(context, 0))
        return cachedImei1Hash
    }

    //imei2
    fun getImei2(context: Context): String? {
        cachedImei2?.let { return it }
        cachedImei2 = DeviceUtils.md5(DeviceUtils.getImei(context, 1))
        return cachedImei2
    }

    //imeiY
    fun getImeiY(context: Context): String? {
        cachedImeiY?.let { return it }
        cachedImeiY = DeviceUtils.getDeviceId(context)
        return cachedImeiY
    }

    //androidId
    fun getAndroidId(context: Context): String? {
        cachedAndroidId?.let { return it }
        cachedAndroidId = DeviceUtils.getAndroidId(context)
        return cachedAndroidId
    }

    //ua
    fun getUserAgent(context: Context): String? {
        // Unlike the other getters, an empty agent string also counts as uncached and is fetched
        // again.
        if (!TextUtils.isEmpty(cachedUserAgent)) {
            return cachedUserAgent
        }
        cachedUserAgent = DeviceUtils.getUserAgent(context)
        return cachedUserAgent
    }

    //t-10位时间戳
    fun getTime(): String {
        // Integer division drops the milliseconds: 1234567890123 ms becomes "1234567890".
        return "" + System.currentTimeMillis() / 1000
    }

    //version 版本号
    fun getVersionCode(context: Context): String? {
        cachedVersionCode?.let { return it }
        // toString gives a non-null string, so this is read only once.
        cachedVersionCode = DeviceUtils.getVersionCode(context).toString()
        return cachedVersionCode
    }

    //vpn
    fun getVpn(context: Context): String =
        if (DeviceUtils.isVpnConnected(context)) "1" else "0"

    //app 版本号
    fun getAppVersion(context: Context): String? {
        cachedAppVersion?.let { return it }
        cachedAppVersion = DeviceUtils.getVersionName(context)
        return cachedAppVersion
    }

    //devicebrand 设备品牌
    fun getDeviceBrand(): String? {
        cachedDeviceBrand?.let { return it }
        cachedDeviceBrand = DeviceUtils.getBrand()
        return cachedDeviceBrand
    }

    //PModel
    fun getPmodel(): String? {
        cachedPmodel?.let { return it }
        cachedPmodel = DeviceUtils.getModel()
        return cachedPmodel
    }

    //UUID
    fun getUuid(context: Context): String? {
        cachedUuid?.let { return it }
        cachedUuid = DeviceUtils.getDeviceId(context)
        return cachedUuid
    }

    //android_id_y
    fun getAndroidIdY(context: Context): String? {
        // Shares cachedAndroidId with getAndroidId, so whichever runs first fills it for both.
        // Only the returned value goes through ApiRequestUtils.encode, and the cache keeps the raw
        // id.
        cachedAndroidId?.let { return ApiRequestUtils.encode(it) }
        cachedAndroidId = DeviceUtils.getAndroidId(context)
        return cachedAndroidId?.let { ApiRequestUtils.encode(it) }
    }

    //imei2_y
    fun getImei2Y(context: Context): String? {
        cachedImei2Y?.let { return it }
        cachedImei2Y = DeviceUtils.getImei(context, 1)
        return cachedImei2Y
    }

    //imei1_y
    fun getImei1Y(context: Context): String? {
        cachedImei1Y?.let { return it }
        cachedImei1Y = DeviceUtils.getImei(context, 0)
        return cachedImei1Y
    }

    //os_version
    fun getOsVersion(): String? {
        cachedOsVersion?.let { return it }
        cachedOsVersion = DeviceUtils.getOsVersion()
        return cachedOsVersion
    }

    //sim_card
    fun getSimCard(context: Context): String? {
        cachedSimCard?.let { return it }
        // The result of isSimReady is stored in its string form and is not checked again while the
        // process lives.
        cachedSimCard = DeviceUtils.isSimReady(context).toString()
        return cachedSimCard
    }

    //randstr
    fun getRandStr(): String {
        // Returns a fresh 20-character string on every call, unlike the cached values.
        return DeviceUtils.randomString(20)
    }
}
