package unnamed

import java.io.Serializable

typealias CacheablePage<T> = CacheableFragment<T>
typealias PageCacheable<T> = CacheableFragment<T>
typealias PageDataCache<T> = CacheableFragment<T>
typealias PageRestorable<T> = CacheableFragment<T>
typealias PageCacheHost<T> = CacheableFragment<T>
typealias MaintainCacheEntity = PatrolPageCache

/**
 * A page whose input can be kept as a draft in [ExternalObjectCache] under [getPageKey].
 */
interface CacheableFragment<T> {
    fun hasCacheToBeSave(): Boolean
    fun deleteCache()
    fun doCacheData()
    fun getPageKey(key: String?): String
    fun restoreFromFile(): T?
    fun recoveryPageData(data: T?)
}

/** Draft of a check-point step: remark and photo per place (or device) id. */
class PatrolPageCache(
    var remarkMap: Map<String, String>? = null,
    var photoPathMap: Map<String, String>? = null
) : Serializable
