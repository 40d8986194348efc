/*
 * Serves a file from the request context's assets as a local source, opening a new stream on each
 * call.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class AssetDataSource(
    val request: ImageRequest3,
    val assetFileName: String
) : DataSource {
    override val dataFrom: DataFrom get() = DataFrom.LOCAL

    @Throws(IOException::class)
    override fun openStream(): InputStream =
        request.context.assets.open(assetFileName)

    override fun toString(): String = "AssetDataSource(assetFileName='$assetFileName')"
}
