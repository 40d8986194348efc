package unnamed

import com.rentefen.ticketapp.basic.entity.BaseResp

typealias ServiceHolder = ApiServiceHolder
typealias ApiClient = ApiServiceHolder

/**
 * The one Retrofit service of the back end, and the unwrapping of its replies.
 */
object ApiServiceHolder : AbsRetrofitManager<ApiService>(ApiConfig.baseUrl(), ApiService::class.java) {
    val instance: ApiServiceHolder
        get() = this

    @JvmName("apiService")
    fun getService(): ApiService = service

    suspend fun <T> unwrap(resp: BaseResp<T>): T = request(resp)

    @JvmName("requestOf")
    suspend fun <T> BaseResp<T>.request(): T = request(this)
}

/**
 * The service typed as the caller asks, for callers that name the type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ApiServiceHolder.getService(): T = service as T
