/*
 * Decides for each request whether to answer with a synthetic 504, the cached response or the
 * network response, using a strategy computed from the current time and the request. Each outcome
 * is reported to the call's event listener. Only when the strategy allows a network request does
 * the chain proceed. The returned response then carries body-stripped copies of the cache and
 * network responses. The companion's helpers merge cached and network headers, sort header names
 * into content and end-to-end groups, and strip bodies so that attached responses hold no open
 * source.
 */
package unnamed

import java.io.IOException
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

/**
 * 缓存拦截器
 *
 */
internal class CacheInterceptor(private val cache: Cache?) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        // Read once, so the strategy is computed against a single moment.
        val timeMillis = System.currentTimeMillis()
        val strategy =
            CacheStrategy.Factory(timeMillis, chain.request(), null).compute()
        val networkRequest = strategy.networkRequest
        val cacheResponse = strategy.cacheResponse
        val eventListener: EventListener
        // Falls back to EventListener.NONE when the call is not a RealCall, so the
        // satisfactionFailure, cacheHit and cacheConditionalHit calls below need no null checks.
        eventListener = (call as? RealCall)?.eventListener ?: EventListener.NONE
        // 不使用网络进行请求且无可用缓存，返回504
        if (networkRequest == null && cacheResponse == null) {
            // No request went out, so the sent time is -1 and the body is Util.EMPTY_RESPONSE.
            val response = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(504)
                .message("Unsatisfiable Request (only-if-cached)")
                .body(Util.EMPTY_RESPONSE)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            eventListener.satisfactionFailure(call, response)
            return response
        }
        // 无网络
        if (networkRequest == null) {
            // cacheResponse cannot be null here, because the branch above returns when both values
            // are null. The cached response is returned with a body-stripped copy of itself as its
            // cacheResponse.
            val response =
                cacheResponse!!.newBuilder().cacheResponse(stripBody(cacheResponse)).build()
            eventListener.cacheHit(call, response)
            return response
        }
        if (cacheResponse != null) {
            // Reported before the network call, while the cached response is still only a
            // candidate.
            eventListener.cacheConditionalHit(call, cacheResponse)
        }
        val networkResponse: Response? = chain.proceed(networkRequest)

        // 如果我们有缓存响应，现在需要弄清楚是使用它，还是使用网络的响应丰富
        if (cacheResponse != null) {
            if (networkResponse?.code() == 304) {
                val response = cacheResponse.newBuilder()
                    .headers(mergeHeaders(cacheResponse.headers(), networkResponse.headers()))
                    .sentRequestAtMillis(networkResponse.sentRequestAtMillis())
                    .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis())
                    .cacheResponse(stripBody(cacheResponse))
                    .networkResponse(stripBody(networkResponse))
                    .build()
                networkResponse.body()!!.close()
                // 此处不支持更新缓存
                cache!!
                throw NullPointerException()
            } else {
                // On any code other than 304, the network response replaces the cached one, so the
                // cached body is closed here to release its source.
                val cacheBody = cacheResponse.body()
                if (cacheBody != null) {
                    Util.closeQuietly(cacheBody)
                }
            }
        }
        // stripBody passes a null cacheResponse through unchanged, so a purely network response
        // gets a null cacheResponse.
        return networkResponse!!.newBuilder()
            .cacheResponse(stripBody(cacheResponse))
            .networkResponse(stripBody(networkResponse))
            .build()
    }

    companion object {
        /**
         * 合并响应头
         *
         * @param cachedHeaders 缓存响应头
         * @param networkHeaders 网络响应头
         * @return 合并后的响应头
         */
        private fun mergeHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            // The first pass keeps a cached header unless it is a Warning whose value starts with
            // "1", or an end-to-end, non-content header that the network response also carries.
            // The second pass adds the network's end-to-end, non-content headers. Example: cached
            // "ETag: a" with network "ETag: b" gives "ETag: b". Cached "Content-Type: text/html"
            // is kept, and the network's Content-Type is skipped. A cached Connection header is
            // kept, and a network one is never added.
            val result = Headers.Builder()
            // The run block scopes i and size, so the second loop can declare its own.
            run {
                var i = 0
                var size = cachedHeaders.size()
                while (i < size) {
                    val fieldName = cachedHeaders.name(i)
                    val value = cachedHeaders.value(i)
                    if ((!"Warning".equals(
                            fieldName,
                            ignoreCase = true
                        ) || !value.startsWith("1"))
                        && (isContentHeader(fieldName)
                                || !isEndToEndHeader(fieldName)
                                || networkHeaders.get(fieldName) == null)
                    ) {
                        result.add(fieldName, value)
                    }
                    i++
                }
            }
            var i = 0
            val size = networkHeaders.size()
            while (i < size) {
                val fieldName = networkHeaders.name(i)
                // Content headers and hop-by-hop headers from the network are skipped. The cached
                // copies kept in the first pass stay in the result.
                if (!isContentHeader(fieldName) && isEndToEndHeader(
                        fieldName
                    )
                ) {
                    result.add(fieldName, networkHeaders.value(i))
                }
                i++
            }
            return result.build()
        }

        /**
         * 是否内容头
         *
         * @param fieldName 字段名称
         * @return 如果是内容头返回ture，反之返回false
         */
        private fun isContentHeader(
            fieldName: String
        ): Boolean {
            // Matches only Content-Length, Content-Encoding and Content-Type, ignoring case.
            return "Content-Length".equals(fieldName, ignoreCase = true) || "Content-Encoding".equals(
                fieldName,
                ignoreCase = true
            ) || "Content-Type".equals(fieldName, ignoreCase = true)
        }

        /**
         * 是否端到端头
         *
         * @param fieldName 字段名称
         * @return 如果是端到端头返回true，反之返回false
         */
        fun isEndToEndHeader(
            fieldName: String
        ): Boolean {
            // Returns true for every name except the eight hop-by-hop names listed, compared
            // without regard to case.
            return (!"Connection".equals(fieldName, ignoreCase = true)
                    && !"Keep-Alive".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authorization".equals(fieldName, ignoreCase = true)
                    && !"TE".equals(fieldName, ignoreCase = true)
                    && !"Trailers".equals(fieldName, ignoreCase = true)
                    && !"Transfer-Encoding".equals(fieldName, ignoreCase = true)
                    && !"Upgrade".equals(fieldName, ignoreCase = true))
        }

        /**
         * 剥离包体
         *
         * @param response 响应
         * @return 如果包体不为空，剥离包体
         */
        private fun stripBody(response: Response?): Response? {
            // A null response comes back as null, and a response without a body comes back as the
            // same object. Otherwise a copy with a null body is returned.
            return if (response != null && response.body() != null) response.newBuilder()
                .body(null).build() else response
        }
    }
}
