// Stand-in for the outside http library's RetrofitClient: a singleton that hands every create() on
// to the app's one client (unnamed.RetrofitClient).
package com.zzxy.httplibrary

class RetrofitClient private constructor() {
    fun <T> create(clazz: Class<T>): T = unnamed.RetrofitClient.create(clazz)

    companion object {
        private val client by lazy { RetrofitClient() }

        @JvmStatic
        fun getInstance(): RetrofitClient = client
    }
}
