/*
 * Wraps two device API calls. Each method packs its arguments into a map, converts it with
 * toParamMap, and calls the matching ApiService method through request inside the ApiServiceHolder
 * instance scope. The entity lookup may return null, while the records lookup returns a list.
 */
package unnamed

import com.rentefen.ticketapp.workspace.DeviceDetailEntity
import com.rentefen.ticketapp.workspace.MaintainRecord

/**
 * @description: 设备详情接口仓库类
 **/
class DeviceDetailRepository {

    suspend fun getDeviceInfo(keyName:String):DeviceDetailEntity? {
        val paramsMap = hashMapOf<String, Any>(
            "keyName" to keyName)
        val params: HashMap<String, Any> = paramsMap.toParamMap()
        return with(ApiServiceHolder.instance) {
            getService<ApiService>().getDeviceInfo(params)
                .request()
        }
    }

    /**
     * pageNo and pageSize go into the map exactly as given, with no range check here.
     */
    suspend fun getDeviceMaintainRecords(keyName:String,pageNo:Int, pageSize:Int):List<MaintainRecord>{
        val paramsMap = hashMapOf<String, Any>(
            "keyName" to keyName,
            "pageNo" to pageNo,
            "pageSize" to  pageSize
        )
        val params: HashMap<String, Any> = paramsMap.toParamMap()
        return with(ApiServiceHolder.instance) {
            getService<ApiService>().getDeviceMaintainRecords(params)
                .request()
        }
    }
}
