package unnamed

import com.rentefen.ticketapp.user.ProjectEntity
import com.rentefen.ticketapp.user.login.User

/**
 * The projects the user works in, and switching to another one.
 */
class ProjectRepository {
    suspend fun getProjectList(page: Int): List<ProjectEntity> =
        ApiServiceHolder.request(ApiServiceHolder.service.getProjectList(ParamBuilder.build(hashMapOf("pageNo" to page, "pageSize" to 20))))

    suspend fun changeProject(blockId: String): User? =
        ApiServiceHolder.request(ApiServiceHolder.service.changeProject(ParamBuilder.build(hashMapOf("blockId" to blockId))))
}
