package unnamed

import com.rentefen.ticketapp.basic.entity.BaseResp

/** The parameter map as the service takes it. */
fun buildRequestParams(params: HashMap<String, Any>): Map<String, Any?> = MapUtils.prepareParams(params)

suspend fun <T> ApiServiceHolder.requestData(resp: BaseResp<T>): T = request(resp)

/** Sets the value (on the main thread). */
fun <T> androidx.lifecycle.MutableLiveData<T>.update(value: T?) {
    this.value = value
}

/** Debug output of a value. */
fun logDebug(value: Any?) = DebugLog.debug(value)
