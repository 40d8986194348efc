package unnamed

import com.rentefen.ticketapp.basic.entity.BaseResp

/**
 * The message to show for a failed upgrade check.
 */
class ErrorMapper {
    fun map(resp: BaseResp<*>?, error: Throwable?): String =
        resp?.msg?.takeIf { it.isNotEmpty() } ?: error?.message ?: "检查更新失败"
}
