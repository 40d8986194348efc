/*
 * Builds a Retrofit service for an interface over a fresh OkHttp client. The client has fixed
 * timeouts and the given interceptors and authenticator. Replies are parsed with Gson.
 */
package unnamed

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit service of an interface over one OkHttp client.
 */
object RetrofitClient {
    /**
     * Each call builds its own OkHttpClient: connections time out after 15 seconds and reads after
     * 30.
     */
    fun <A> okHttp(baseUrl: String, clazz: Class<A>, authenticator: Authenticator?, interceptors: Array<Interceptor>): A {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply {
                // Interceptors run in array order; an empty array adds none.
                interceptors.forEach { addInterceptor(it) }
                // With a null authenticator, OkHttp keeps its default one.
                authenticator?.let { authenticator(it) }
            }
            .build()
        // Retrofit rejects a baseUrl that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(clazz)
    }
}
