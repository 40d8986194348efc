/*
 * Declares the back end's endpoints as Retrofit methods; Retrofit builds the implementation from
 * the annotations and resolves each path against the base address given to its builder. Most
 * methods are suspend functions that return the decoded BaseResp directly, so a caller in a
 * coroutine gets the reply or an exception. refreshToken and getUpgradeVersion return a Call
 * instead, which the caller must execute or enqueue itself. The type inside BaseResp is what the
 * reply's payload is decoded into; Any? marks replies decoded into no model class.
 */
package unnamed

import com.rentefen.ticketapp.basic.entity.BaseResp
import com.rentefen.ticketapp.database.PlaceEntity
import com.rentefen.ticketapp.home.HomeStatistics
import com.rentefen.ticketapp.home.NotificationEntity
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.iot.DeviceSetupItem
import com.rentefen.ticketapp.support.upgrade.UpgradeVersionEntity
import com.rentefen.ticketapp.ticket.DeptItem
import com.rentefen.ticketapp.ticket.JobEntity
import com.rentefen.ticketapp.ticket.LogisticEntity
import com.rentefen.ticketapp.ticket.ModuleEntity
import com.rentefen.ticketapp.ticket.SubTicketEntity
import com.rentefen.ticketapp.ticket.TicketEntity
import com.rentefen.ticketapp.user.ProjectEntity
import com.rentefen.ticketapp.user.login.RegionCode
import com.rentefen.ticketapp.user.login.User
import com.rentefen.ticketapp.workspace.DashboardEntity
import com.rentefen.ticketapp.workspace.DeptEntity
import com.rentefen.ticketapp.workspace.DeviceDetailEntity
import com.rentefen.ticketapp.workspace.DeviceInfoResp
import com.rentefen.ticketapp.workspace.MaintainRecord
import com.rentefen.ticketapp.workspace.NoticeRecord
import com.rentefen.ticketapp.workspace.NoticeScopeResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

typealias Params = Map<String, @JvmSuppressWildcards Any?>

/**
 * Back-end calls. Every call posts its parameter map as a JSON body; paths are relative to the
 * base address.
 */
interface ApiService {
    // 登录、会话
    @POST("app-login/regionList")
    suspend fun getRegionList(): BaseResp<List<RegionCode>>

    // The payload is typed Any?, so no model class is decoded; only the BaseResp wrapper matters.
    @POST("app-login/sendSms")
    suspend fun sendSms(@Body params: Params): BaseResp<Any?>

    // Returns the signed-in User, the same type that refreshToken and changeProject return.
    @POST("app-login/login")
    suspend fun login(@Body params: Params): BaseResp<User>

    @POST("app-login/logout")
    suspend fun logout(@Body params: Params): BaseResp<Any?>

    // Not a suspend function, and it takes a prebuilt RequestBody rather than Params, so the
    // caller chooses the body's encoding. Nothing is sent until the returned Call is executed or
    // enqueued.
    @POST("app-login/refreshToken")
    fun refreshToken(@Body body: RequestBody): Call<BaseResp<User>>

    // The payload decodes as a bare String.
    @POST("app-login/imSign")
    suspend fun getImToken(@Body params: Params): BaseResp<String>

    @POST("app-login/systemTime")
    suspend fun getSystemTime(@Body params: Params): BaseResp<Long>

    // Like refreshToken, this returns a Call that sends nothing until it is executed or enqueued.
    @POST("app-version/upgradeVersion")
    fun getUpgradeVersion(@Body params: Params): Call<BaseResp<UpgradeVersionEntity>>

    // 项目、人员
    @POST("app-user/projectList")
    suspend fun getProjectList(@Body params: Params): BaseResp<List<ProjectEntity>>

    @POST("app-user/changeProject")
    suspend fun changeProject(@Body params: Params): BaseResp<User>

    // The contact list may be null in the reply, unlike getTransferStaffList, so callers handle
    // null data as well as an empty list.
    @POST("app-user/contactList")
    suspend fun getContactList(@Body params: Params): BaseResp<List<Contact>?>

    @POST("app-user/staffList")
    suspend fun getTransferStaffList(@Body params: Params): BaseResp<List<Contact>>

    @POST("app-user/deptListByJob")
    suspend fun getDeptListByJobId(@Body params: Params): BaseResp<List<DeptItem>>

    // 工单
    @POST("app-ticket/listByStatus")
    suspend fun getTicketsByStatus(@Body params: Params): BaseResp<List<TicketEntity>>

    // Same TicketEntity list type as listByStatus; only the path and parameters differ.
    @POST("app-ticket/listByType")
    suspend fun getTicketsByType(@Body params: Params): BaseResp<List<TicketEntity>>

    @POST("app-ticket/homeStatistics")
    suspend fun getHomeStatistics(@Body params: Params): BaseResp<HomeStatistics>

    @POST("app-ticket/search")
    suspend fun searchTickets(@Body params: Params): BaseResp<List<TicketEntity>>

    @POST("app-ticket/reportHistory")
    suspend fun getReportHistory(@Body params: Params): BaseResp<List<TicketEntity>>

    // One TicketEntity, the same model that the list calls return.
    @POST("app-ticket/detail")
    suspend fun getTicketDetail(@Body params: Params): BaseResp<TicketEntity>

    @POST("app-ticket/logList")
    suspend fun getTicketsLogList(@Body params: Params): BaseResp<List<LogisticEntity>>

    @POST("app-ticket/subTickets")
    suspend fun getSubTicket(@Body params: Params): BaseResp<List<SubTicketEntity>>

    // Assistants decode into the Contact model, the same one the contact calls use.
    @POST("app-ticket/assistants")
    suspend fun getTicketsAssistants(@Body params: Params): BaseResp<List<Contact>>

    @POST("app-ticket/create")
    suspend fun createTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/createWithRef")
    suspend fun createTicketWithRefId(@Body params: Params): BaseResp<Any?>

    // From here through cancelTicket, each state-change call returns BaseResp<Any?>, so success is
    // read from the wrapper, not from a payload model.
    @POST("app-ticket/accept")
    suspend fun acceptTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/acceptUnassigned")
    suspend fun acceptUnassignedTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/transfer")
    suspend fun transferTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/addAssistants")
    suspend fun addAssistants(@Body params: Params): BaseResp<Any?>

    // The only ticket action whose payload is typed String?; a reply may carry a text value or
    // null.
    @POST("app-ticket/recordAction")
    suspend fun recordTicketAction(@Body params: Params): BaseResp<String?>

    @POST("app-ticket/complete")
    suspend fun completeTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/audit")
    suspend fun audit(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/pause")
    suspend fun pauseTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/resume")
    suspend fun resumeTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/shutdown")
    suspend fun shutdownTicket(@Body params: Params): BaseResp<Any?>

    @POST("app-ticket/cancel")
    suspend fun cancelTicket(@Body params: Params): BaseResp<Any?>

    // 工作、场所、设备
    @POST("app-job/serviceClassList")
    suspend fun getServiceClassList(@Body params: Params): BaseResp<List<DeptEntity>?>

    @POST("app-job/jobList")
    suspend fun getJob(@Body params: Params): BaseResp<List<JobEntity>>

    // The module list may be null in the reply.
    @POST("app-job/moduleList")
    suspend fun getJobModule(@Body params: Params): BaseResp<List<ModuleEntity>?>

    // Places decode straight into the Room entity PlaceEntity, so results fit the local database
    // table without conversion; the list may be null.
    @POST("app-place/placeList")
    suspend fun fetchPlaces(@Body params: Params): BaseResp<List<PlaceEntity>?>

    // The payload type is nullable, so a successful reply may carry no device.
    @POST("app-device/info")
    suspend fun getDeviceInfo(@Body params: Params): BaseResp<DeviceDetailEntity?>

    @POST("app-device/maintainRecords")
    suspend fun getDeviceMaintainRecords(@Body params: Params): BaseResp<List<MaintainRecord>>

    // 物联网设备
    @POST("app-iot/deviceList")
    suspend fun getSetupDevices(@Body params: Params): BaseResp<List<DeviceSetupItem>>

    // SetupOptions resolves from this package rather than from an import like the other models.
    @POST("app-iot/setupOptions")
    suspend fun getSetupOptions(@Body params: Params): BaseResp<SetupOptions>

    @POST("app-iot/setup")
    suspend fun saveSetup(@Body params: Params): BaseResp<Any?>

    // Returns one DeviceInfoResp wrapper rather than a list.
    @POST("app-iot/telemetryDevices")
    suspend fun getTelemetryDevices(@Body params: Params): BaseResp<DeviceInfoResp>

    // 公告、消息、报表
    @POST("app-notice/create")
    suspend fun createNotice(@Body params: Params): BaseResp<Any?>

    @POST("app-notice/records")
    suspend fun getNoticeRecords(@Body params: Params): BaseResp<List<NoticeRecord>>

    @POST("app-notice/scope")
    suspend fun getNoticeScope(@Body params: Params): BaseResp<NoticeScopeResp>

    // The element type is the one NotificationAdapter.setData takes, so the list can be passed on
    // unchanged.
    @POST("app-notification/list")
    suspend fun getNotifications(@Body params: Params): BaseResp<List<NotificationEntity>>

    // A single DashboardEntity object, not a list.
    @POST("app-statistics/dashboard")
    suspend fun fetchStatistics(@Body params: Params): BaseResp<DashboardEntity>
}
