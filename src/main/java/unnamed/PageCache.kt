package unnamed

import java.io.Serializable

/**
 * A page whose input can be kept as a draft in [ExternalObjectCache] under [getPageKey].
 */
interface CacheableFragment<T> {
    fun hasCacheToBeSave(): Boolean
    fun deleteCache()
    fun doCacheData()
    fun getPageKey(key: String? = null): String
    fun restoreFromFile(): T? = loadCachedPageData()
    fun recoveryPageData(data: T?) = applyPageData(data)

    /** The same two steps as the activities name them. */
    fun loadCachedPageData(): T? = null
    fun applyPageData(pageData: T?) {}
}

/** Draft of a check-point step: remark and photo per place (or device) id. */
class PatrolPageCache(
    var remarkMap: Map<String, String>? = null,
    var photoPathMap: Map<String, String>? = null
) : Serializable
