/*
 * Builds request parameter maps for creating notices, listing notices page by page and querying
 * the notice scope. Each map goes through MapUtils.buildParams to the matching service call, and
 * the call is unwrapped with ApiServiceHolder.request. Optional values are added only when
 * non-empty, so blank filters are left out of the request.
 */
package unnamed

import android.text.TextUtils
import com.rentefen.ticketapp.workspace.NoticeRecord
import com.rentefen.ticketapp.workspace.NoticeScopeResp

class NoticeDataSource {
    suspend fun createNotice(title: String?, content: String?, placeIdList: String?, placeType: Int, imgList: String?): Any? {
        return ApiServiceHolder.request(ApiServiceHolder.getService().createNotice(
            MapUtils.buildParams(HashMap<String?, Any?>().also {
                it["title"] = title
                // A null or empty image list is left out instead of being sent blank.
                if (!TextUtils.isEmpty(imgList)){
                    it["imgList"] = imgList
                }
                // placeType is tied to placeIdList. It is sent only when place ids are given, so
                // with no places the type value passed in is dropped.
                if (!TextUtils.isEmpty(placeIdList)) {
                    it["placeIdList"] = placeIdList
                    it["placeType"] = placeType
                }
                if (!TextUtils.isEmpty(content)) {
                    it["content"] = content
                }
            })
        ))
    }

    suspend fun getNoticeRecords(pageSize: Int, pageNo: Int, publishStartTime: String?, publishEndTime: String?): List<NoticeRecord> {
        return ApiServiceHolder.request(ApiServiceHolder.getService().getNoticeRecords(
            MapUtils.buildParams(HashMap<String?, Any?>().also {
                it["pageSize"] = pageSize
                it["pageNo"] = pageNo
                // Each date bound is added only when non-empty, independently of the other bound.
                if (!TextUtils.isEmpty(publishStartTime)){
                    it["publishStartTime"] = publishStartTime
                }
                if (!TextUtils.isEmpty(publishEndTime)){
                    it["publishEndTime"] = publishEndTime
                }
            })
        ))
    }

    suspend fun getNoticeScope(): NoticeScopeResp {
        return ApiServiceHolder.request(ApiServiceHolder.getService().getNoticeScope(
            MapUtils.buildParams(HashMap<String?, Any?>())
        ))
    }
}
