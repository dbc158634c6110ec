/*
 * Holds a single Retrofit built with OkHttp timeouts (15 s connect, 30 s read), Gson conversion
 * and a call adapter that wraps the RxJava2 one, so returned Observables observe on
 * SchedulerProvider.ui().
 */
package network

import config.DebugSettings
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit client, built on first use on the base URL setting (DebugSettings.AppConfig.baseUrl()).
 * Answers are delivered on the main thread.
 */
object ApiClientHolder {
    /**
     * Lazy, so the base URL is read once; changing the setting later does not change this client.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(DebugSettings.AppConfig.baseUrl())
            .client(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(MainThreadCallAdapterFactory)
            .build()
    }

    fun client(): Retrofit = retrofit

    private object MainThreadCallAdapterFactory : CallAdapter.Factory() {
        private val rx = RxJava2CallAdapterFactory.create()

        @Suppress("UNCHECKED_CAST")
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Null when the Rx factory cannot adapt the return type, which lets Retrofit try its
            // other adapters.
            val adapter = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            // Delegation keeps the Rx adapter's response type and overrides only adapt.
            return object : CallAdapter<Any, Any> by adapter {
                override fun adapt(call: Call<Any>): Any =
                    (adapter.adapt(call) as Observable<*>).observeOn(SchedulerProvider.ui())
            }
        }
    }
}
