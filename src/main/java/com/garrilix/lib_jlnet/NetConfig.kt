/*
 * Holds the process-wide network configuration. init stores the application, app id, channel,
 * identifier source, extra params and per-type encryption settings, and ParamsBuilder reads them
 * later through the getters when it builds request parameters. servicesFromSettings can build the
 * map passed to init, and createService hands service creation to RetrofitClient.
 */
package com.garrilix.lib_jlnet

import android.app.Application
import android.content.Context
import com.weldeza.home.R
import unnamed.EncryptBean
import unnamed.RetrofitClient
import java.util.HashMap
import java.util.TreeMap

/**
 * init fills the lateinit fields (from the Application); reading one before that throws
 * UninitializedPropertyAccessException.
 */
object NetConfig {
    private lateinit var mAppId: String
    private lateinit var mChannel: String
    private lateinit var mContext: Application
    private var extraParams: TreeMap<String, String>? = null
    /**
     * extraParams may stay null. serviceMap starts empty, so getServiceMap works before init,
     * unlike the lateinit fields.
     */
    private var serviceMap: HashMap<String, EncryptBean> = hashMapOf()
    //拓展边界点之deviceIdentify
    private lateinit var mController: DeviceIdentifiers
    fun init(
        app: Application,
        appId: String,
        channel: String,
        ids: DeviceIdentifiers,
        extra: TreeMap<String, String>?,
        services: HashMap<String, EncryptBean>
    ) {
        mContext = app
        mAppId = appId
        mChannel = channel
        mController = ids
        extraParams = extra
        // Replaces the map instead of merging it, so a second init call drops the earlier entries.
        serviceMap = services
    }

    /**
     * 设置里需要加密的类型（net_encrypt_types）各配一份 EncryptBean：客户端私钥签名，服务器公钥加密 AES key
     */
    fun servicesFromSettings(
        context: Context,
        types: String = context.getString(R.string.net_encrypt_types)
    ): HashMap<String, EncryptBean> {
        val bean = EncryptBean(
            cKey = context.getString(R.string.net_rsa_client_private),
            sKey = context.getString(R.string.net_rsa_server_public)
        )
        // Every listed type shares one EncryptBean instance. For example, "a, b,,a" yields keys a
        // and b, because blanks are dropped and a repeated type collapses into one key.
        return types.split(",").map { it.trim() }
            .filter { it.isNotEmpty() }.associateWithTo(HashMap()) { bean }
    }

    fun getAppId(): String {
        return mAppId
    }

    fun getServiceMap(): HashMap<String, EncryptBean> {
        return serviceMap
    }

    fun getController(): DeviceIdentifiers {
        return mController
    }

    fun getChannel(): String {
        return mChannel
    }

    fun getExtraParams(): TreeMap<String, String>? {
        return extraParams
    }

    fun getContext(): Application {
        return mContext
    }

    fun <T> createService(clazz: Class<T>): T {
        return RetrofitClient.create(clazz)
    }
}
