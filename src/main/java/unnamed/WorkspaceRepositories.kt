package unnamed

import com.rentefen.ticketapp.home.NotificationEntity
import com.rentefen.ticketapp.ticket.JobEntity
import com.rentefen.ticketapp.ticket.ModuleEntity
import com.rentefen.ticketapp.workspace.DeptEntity
import com.rentefen.ticketapp.workspace.NoticeScopeResp

/**
 * Service classes, their jobs and job modules.
 */
class JobRepository(private val dataSource: JobDataSource = JobDataSource()) {
    suspend fun getServiceClassList(): List<DeptEntity>? = dataSource.getServiceClassList()

    suspend fun loadJobList(moduleId: Int): List<JobEntity> = dataSource.getJob(moduleId)

    suspend fun loadModuleList(deptId: String?): List<ModuleEntity>? = dataSource.getJobModule(deptId)
}

/**
 * Notice scopes and sending a notice; description holds the comma-joined place ids of the scope.
 */
class NoticeRepository(private val dataSource: NoticeDataSource = NoticeDataSource()) {
    suspend fun fetchScopes(): NoticeScopeResp = dataSource.getNoticeScope()

    suspend fun submitNotice(title: String, content: String, description: String?, scopeType: Int, attachmentIds: String?): Any? =
        dataSource.createNotice(title, content, description, scopeType, attachmentIds)
}

/**
 * The user's notifications, page by page.
 */
class NotificationRepository(private val dataSource: NotificationDataSource = NotificationDataSource()) {
    suspend fun fetchNotifications(page: Int): List<NotificationEntity> = dataSource.getNotifications(20, page)
}
