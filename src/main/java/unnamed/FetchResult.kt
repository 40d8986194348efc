package unnamed

open class FetchResult(
    override val dataSource: DataSource,
    override val mimeType: String?,
) : DataResult {

    // Up to the first 1024 bytes of the data, read once on first access
    val headerBytes: HeaderBytes by lazy {
        val bytes = ByteArray(1024)
        // One read call may return fewer bytes than the stream holds.
        val readLength = dataSource.openStream().use {
            it.read(bytes)
        }.coerceAtLeast(0)
        // An empty stream's -1 was clamped to 0, giving empty header bytes.
        HeaderBytes(if (readLength != bytes.size) bytes.copyOf(readLength) else bytes)
    }

    override fun toString(): String {
        return "FetchResult(source=$dataSource,mimeType='$mimeType')"
    }
}
