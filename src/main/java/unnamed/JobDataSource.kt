/*
 * Fetches job, job-module and service-class lists from the remote API. Each call builds a
 * parameter map, converts it with toRequestParams and awaits request() within ApiClient's scope.
 */
package unnamed

import com.rentefen.ticketapp.ticket.JobEntity
import com.rentefen.ticketapp.ticket.ModuleEntity
import com.rentefen.ticketapp.workspace.DeptEntity

class JobDataSource {
    /**
     * 根据服务分类获取工作列表
     */
    suspend fun getJob(serviceClass:Int): List<JobEntity> {
        Logger.log("service class = $serviceClass")

        val params = hashMapOf<String,Any>()
        params["keyName"] = serviceClass
        // A single page of size 1000 is requested, and no later pages are asked for.
        params["pageSize"] = 1000
        params["pageNo"] = 1

        return with(ApiClient) { service.getJob(params.toRequestParams()).request() }
    }

    /**
     * 根据部门id获取工作模块
     */
    suspend fun getJobModule(deptId:String?) : List<ModuleEntity>? {
        Logger.log("deptId class = $deptId")

        val params = hashMapOf<String, Any>()
        // A null deptId leaves keyName out rather than sending null.
        deptId?.let { params["keyName"] = deptId }
        params["pageSize"] = 1000
        params["pageNo"] = 1

        return with(ApiClient) { service.getJobModule(params.toRequestParams()).request() }
    }

    /**
     * 获取服务分类列表
     */
    suspend fun getServiceClassList() : List<DeptEntity>? {
        val params = hashMapOf<String, Any>()
        return with(ApiClient) { service.getServiceClassList(params.toRequestParams()).request() }
    }
}
