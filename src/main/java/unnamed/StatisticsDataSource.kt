package unnamed

import com.rentefen.ticketapp.workspace.DashboardEntity

class StatisticsDataSource {
    suspend fun getStatistics(dimension: Int, date: String?): DashboardEntity {
        val map = HashMap<String, Any?>()
        map["dimension"] = dimension
        // A null date is still put into the map as a null value.
        map["date"] = date
        val params = ParamBuilder.build(map)
        val dataSource: BaseRemoteDataSource = RemoteDataSource
        val resp = dataSource.getService().fetchStatistics(params)
        return dataSource.requestData(resp)
    }

}
