/*
 * Caches one Retrofit instance and rebuilds it whenever HostConfig's base URL changes. All
 * instances share one lazily built OkHttpClient with EncryptingInterceptor and 15-second connect
 * and read timeouts.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.lib_jlnet.NetConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 唯一的 Retrofit 客户端：地址取自 HostConfig，请求经 EncryptingInterceptor 加公共参数 / 加密
 */
object RetrofitClient {
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(EncryptingInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    // 回调回到主线程（Android 平台上 Retrofit 的默认做法）
    private val main by lazy { Handler(Looper.getMainLooper()) }
    private var retrofit: Retrofit? = null

    /**
     * Synchronized so that concurrent callers cannot both rebuild and overwrite the cached
     * instance.
     */
    @Synchronized
    fun getRetrofit(): Retrofit {
        // 地址切换后（调试开关）重建
        val baseUrl = HostConfig.getBaseUrl(NetConfig.getContext())
        val current = retrofit
        // Services created earlier keep the old URL; only later create calls see a switched host.
        if (current != null && current.baseUrl().toString() == baseUrl) return current
        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).callbackExecutor { main.post(it) }
            .addConverterFactory(GsonConverterFactory.create()).build().also { retrofit = it }
    }

    fun <T> create(clazz: Class<T>): T = getRetrofit().create(clazz)
}
