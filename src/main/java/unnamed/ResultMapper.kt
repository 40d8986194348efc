package unnamed

import com.rentefen.ticketapp.basic.entity.BaseResp
import com.rentefen.ticketapp.support.upgrade.UpgradeVersionEntity

/**
 * The newer version of a successful reply, or null when there is none.
 */
class ResultMapper {
    fun map(resp: BaseResp<UpgradeVersionEntity?>): UpgradeVersionEntity? =
        resp.data?.takeIf { resp.code == 200 && it.newVersion.isNotEmpty() }
}
