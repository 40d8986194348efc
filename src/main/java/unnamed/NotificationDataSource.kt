/*
 * Fetches one page of notifications by putting pageSize and pageNo into request params and
 * unwrapping the API response into entities.
 */
package unnamed

import com.rentefen.ticketapp.home.NotificationEntity

class NotificationDataSource {


    suspend fun getNotifications(pageSize:Int,pageNo:Int):List<NotificationEntity>{
        val params = HashMap<String, Any>()
        params["pageSize"] = pageSize
        params["pageNo"] = pageNo
        return ApiServiceHolder.request(ApiServiceHolder.getService<ApiService>().getNotifications(buildRequestParams(params)))
    }

}
