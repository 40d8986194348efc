/*
 * Parses the upgrade reply JSON into a BaseResp wrapping a nullable upgrade version, using Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentefen.ticketapp.basic.entity.BaseResp
import com.rentefen.ticketapp.support.upgrade.UpgradeVersionEntity

/**
 * Reads the upgrade reply.
 */
class JsonParser {
    /**
     * A new Gson is built on each call. The TypeToken subclass keeps the full generic type, so the
     * data field is read as UpgradeVersionEntity.
     */
    fun parse(json: String): BaseResp<UpgradeVersionEntity?>? =
        Gson().fromJson(json, object : TypeToken<BaseResp<UpgradeVersionEntity?>>() {}.type)
}
