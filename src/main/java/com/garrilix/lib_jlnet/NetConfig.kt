package com.garrilix.lib_jlnet

import android.app.Application
import unnamed.EncryptBean
import unnamed.RetrofitClient
import java.util.HashMap
import java.util.TreeMap

/**
 * There are no setters here for the lateinit fields, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
object NetConfig {
    private lateinit var mAppId: String
    private lateinit var mChannel: String
    private lateinit var mContext: Application
    private var extraParams: TreeMap<String, String>? = null
    private var serviceMap: HashMap<String, EncryptBean> = hashMapOf()
    //拓展边界点之deviceIdentify
    private lateinit var mController: DeviceIdentifiers
    fun getAppId(): String {
        return mAppId
    }

    /**
     * This returns the map itself, so a caller's changes affect every later build.
     */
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
