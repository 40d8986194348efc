/*
 * Repository that forwards each login, region, department, contact, messaging-token, logout and
 * SMS call to a single UserDataSource. Each method suspends until that call returns.
 */
package unnamed

import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.DeptItem
import com.rentefen.ticketapp.user.login.RegionCode
import com.rentefen.ticketapp.user.login.User

class UserRepository(private val dataSource: UserDataSource=UserDataSource()) {

    /**
     * The argument order changes here: login takes phone first, but dataSource.login receives
     * regionCode first.
     */
    suspend fun login(phone: String, code: String,regionCode:String): User =
        dataSource.login(regionCode, phone, code)

    /**
     * The job id is passed as the argument of getDeptListByJobId.
     */
    suspend fun getDepartments(jobId: String): List<DeptItem> = dataSource.getDeptListByJobId(jobId)

    suspend fun getRegions(): List<RegionCode> = dataSource.getRegionList()

    /**
     * A null deptCode is passed through unchanged.
     */
    suspend fun getContacts(deptCode:String?): List<Contact> {
        return dataSource.getTransferStaffList(deptCode)
    }

    suspend fun getImToken(): String {
       return dataSource.getImToken()
    }

    suspend fun logout() =
        dataSource.logout()
    /**
     * register only calls dataSource.sendSms with the region code and phone, and returns whatever
     * sendSms returns.
     */
    suspend fun register(regionCode: String,phone: String) =
        dataSource.sendSms(regionCode,phone)

}
