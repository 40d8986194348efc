/*
 * Turns each user, region, messaging and staff request into a parameter map, passes that map
 * through ParamBuilder.build, and hands the matching ServiceHolder.service call to
 * ServiceHolder.request, returning its result from a suspend function. The class holds no fields
 * of its own.
 */
package unnamed

import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.DeptItem
import com.rentefen.ticketapp.user.login.RegionCode
import com.rentefen.ticketapp.user.login.User

import java.util.HashMap

class UserDataSource {

    suspend fun login(regionPhoneCode: String?, phone: String?, smsCode: String?): User = ParamBuilder.build(
            HashMap<String, Any?>().apply {
                // Null arguments are still put under their keys; only deviceId is left out when
                // absent.
                put("smsCode", smsCode)
                put("regionPhoneCode", regionPhoneCode)
                put("phone", phone)
                put("platform", "Android")
                // Both login and sendSms send type "1".
                put("type", "1")
                AppSecrets.getDeviceId()?.let {
                    put("deviceId", it)
                }
            }).let {
            ServiceHolder.request(ServiceHolder.service.login(it))
    }

    suspend fun logout() = ServiceHolder.request(ServiceHolder.service.logout(ParamBuilder.build(HashMap<String, Any?>())))

    suspend fun getRegionList(): List<RegionCode> = ParamBuilder.build(HashMap<String, Any?>()).let {
        ServiceHolder.request(ServiceHolder.service.getRegionList())
    }

    suspend fun sendSms(regionPhoneCode: String?, phone: String?) =
            ParamBuilder.build(HashMap<String, Any?>().apply {
                put("regionPhoneCode", regionPhoneCode)
                put("phone", phone)
                put("type", "1")
            }).let {
                ServiceHolder.request(ServiceHolder.service.sendSms(it))
            }

    suspend fun getImToken(): String = ParamBuilder.build(HashMap<String, Any?>()).let {
        ServiceHolder.request(ServiceHolder.service.getImToken(it))
    }

    suspend fun getTransferStaffList(keyName: String?): List<Contact> =
            ParamBuilder.build(HashMap<String, Any?>().apply {
                // Asks for a single page of up to 1000 contacts; keyName is added only when
                // non-null.
                put("pageNo", "1")
                put("pageSize", "1000")
                keyName?.let {
                    put("keyName", it)
                }
            }).let {
                ServiceHolder.request(ServiceHolder.service.getTransferStaffList(it))
            }

    suspend fun getDeptListByJobId(jobId: String?): List<DeptItem> = ParamBuilder.build(HashMap<String, Any?>().apply {
        // When jobId is null the map stays empty.
        jobId?.let { put("jobId", it) }
    }).let {
        ServiceHolder.request(ServiceHolder.service.getDeptListByJobId(it))
    }

}
