/*
 * Builds a lazily created API service whose OkHttp client adds common headers to every request
 * and, when the server challenges a request, fetches a fresh token and retries once with it. The
 * header interceptor and the authenticator both rely on addCommonHeaders, which signs requests
 * with the stored token and a timestamp. request and requestRaw take an already obtained reply and
 * run on the IO dispatcher; request returns its data only when the code is 200.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.rentefen.ticketapp.basic.entity.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import java.util.HashMap

public abstract class AbsRetrofitManager<out A> constructor(baseUrl: String, serviceClass: Class<A>) {
    private val baseUrl = baseUrl
    private val clazz = serviceClass
    /**
     * Lazy so the interceptors and authenticator declared below are initialized before the client
     * reads them; an eager initializer here would see them still null.
     */
    val service by lazy {
        RetrofitClient.okHttp(baseUrl, clazz, authenticator = tokenAuthenticator, interceptors = arrayOf(headerInterceptor, chainInterceptor))
    }

    private val chainInterceptor = Interceptor { chain->
        chain.proceed(chain.request())
    }

    private val headerInterceptor = Interceptor { chain->
        chain.proceed(addCommonHeaders(chain.request()).build())
    }

    // Fetches a fresh token when the server rejects the current one and repeats the request with it.
    private val tokenAuthenticator = Authenticator { route, response ->
        Logger.d("TOKEN EXPIRED")
        // The refresh goes through a separate client with no authenticator, so a rejected refresh
        // cannot re-enter this authenticator and loop.
        val result = RetrofitClient.okHttp(baseUrl, clazz = ApiService::class.java, authenticator = null, interceptors = arrayOf(headerInterceptor))
                .refreshToken(MapUtils.toRequestBody(HashMap<String, Any>())).execute().body()
        result?.also {
            Logger.log(it)
            if (it.code != 200) {
                return@Authenticator null
            }
            it.data?.also { user ->
                UserPreferences.saveUser(user)
                val token = user.token
                // Re-stamps the original request with fresh headers, then sets the token header to
                // the newly returned token.
                return@Authenticator addCommonHeaders(response.request).header("token", token!!).build()
            }
        }
        // Reached when the refresh reply or its data is null, and gives up, so the caller gets the
        // rejection rather than the request sent again with the stale token.
        return@Authenticator null
    }



    suspend fun <T> request(resp: BaseResp<T>): T {
        return withContext(Dispatchers.IO) {
            try {
                Log.i("Retrofit-Req", resp.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Any code other than 200 becomes an ApiException carrying the server's code and
            // message.
            if (resp.code != 200) {
                throw ApiException(resp.code, resp.msg)
            }
            resp.data as T
        }
    }

    suspend fun <T> requestRaw(resp: T?): T? {
        return try {
            withContext(Dispatchers.IO){
                resp
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun addCommonHeaders(request: Request): Request.Builder {
        val builder = request.newBuilder()
        val baseKey = AppSecrets.baseKey()
        val timestamp = MapUtils.timestamp()
        builder.header("expire", HashUtils.hash(timestamp, baseKey))
        val token = UserPreferences.token
        // Token, sign and blockId headers are added only when a token is stored; sign is skipped
        // if the signer returns null.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token!!)
            val sign = SignatureUtils.sign(request.url.encodedPath, timestamp, token)
            sign?.let {
                builder.header("sign", it.lowercase())
            }
            builder.header("blockId", MapUtils.stringOf(UserPreferences.getBlockId()))
        }
        // Keeps the original method and body, so only the headers change.
        return builder.header("platform", "Android").header("version", "0.0.15").header("Content-Type", "application/json").header("Accept", "application/json").method(request.method, request.body)
    }
}
