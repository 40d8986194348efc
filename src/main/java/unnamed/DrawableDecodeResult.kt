package unnamed

import android.graphics.drawable.Drawable
import com.github.panpf.sketch.decode.Transformed

/**
 * Contains the decoded [Drawable], [imageInfo] and additional metadata.
 */
data class DrawableDecodeResult(
  val drawable: Drawable,
  val imageInfo: ImageInfo,
  val exifOrientation: Int,
  val dataFrom: DataFrom,
  val transformedList: List<Transformed>?
)
