/*
 * Fetches dashboard statistics for a dimension and optional date, sending both as request
 * parameters and unwrapping the response into a DashboardEntity.
 */
package unnamed

import com.rentefen.ticketapp.workspace.DashboardEntity

class StatisticsDataSource {
    suspend fun getStatistics(dimension: Int, date: String?): DashboardEntity {
        val map = HashMap<String, Any?>()
        map["dimension"] = dimension
        map["date"] = date
        val params = ParamBuilder.build(map)
        val resp = ApiServiceHolder.getService().fetchStatistics(params)
        return ApiServiceHolder.requestData(resp)
    }

}
