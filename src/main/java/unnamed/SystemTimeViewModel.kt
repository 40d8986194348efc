/*
 * Requests the system time without a loading indicator, building params from an empty map, and
 * calls onSuccess only with a non-null result.
 */
package unnamed

import com.rentefen.ticketapp.basic.BizViewModel

class SystemTimeViewModel: BizViewModel() {

  fun getSystemTime(onSuccess: (Long) -> Unit): Unit {
    request<Long>(
      requestBlock = {
        val holder = ApiServiceHolder.instance
        holder.unwrap(holder.service.getSystemTime(MapUtils.buildParams(HashMap())))
      },
      successBlock = {
        it?.let {
          onSuccess(it)
        }
      },
      showLoading = false,
    )
  }
}
