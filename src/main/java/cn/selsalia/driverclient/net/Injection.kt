/*
 * Provides one lazily built RetrofitManager. Its OkHttp client adds the common headers to every
 * request, then applies DisplayInterceptor, and can bypass any system proxy. The token is read
 * from MMKV on each request rather than once, so a login or logout takes effect without rebuilding
 * the client. createApiService builds its ApiService from that single manager.
 */
package cn.selsalia.driverclient.net

import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy

/**
 * 网络请求的构建：OkHttp 客户端、Retrofit 与公共请求头。
 * The client is built on first use, on the HostConfig.API_HOST of that moment.
 */
object Injection {
    private val retrofitManager: RetrofitManager by lazy { RetrofitManager(HostConfig.API_HOST) }

    @JvmStatic
    fun provideRetrofitManager(): RetrofitManager = retrofitManager

    /**
     * 公共请求头：登录后带上 Authorization: Bearer <token>，未登录时为空
     */
    @JvmStatic
    fun provideCommonHttpHeaders(): Map<String, String> {
        val token = MMKV.defaultMMKV().decodeString("KEYTOKEN", null)
        // A missing or empty token sends no Authorization header at all.
        return if (token.isNullOrEmpty()) emptyMap() else mapOf("Authorization" to "Bearer $token")
    }
}

class RetrofitManager(baseUrl: String) {
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // OkHttp's header replaces any same-named header already on the request rather than
            // adding a second one.
            Injection.provideCommonHttpHeaders().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
        .addInterceptor(DisplayInterceptor())
        .apply { if (BaseConfig.isPreventHttpProxy) proxy(Proxy.NO_PROXY) }
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> getRestApiService(service: Class<T>): T = retrofit.create(service)
}

fun createApiService(): ApiService = Injection.provideRetrofitManager().getRestApiService(ApiService::class.java)
