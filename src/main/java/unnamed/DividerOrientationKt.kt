/*
 * Maps LinearLayoutManager orientation constants to the divider library's Orientation; any value
 * except VERTICAL becomes HORIZONTAL.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.Orientation

internal fun Int.toDividerOrientation(): Orientation {
  return if (this == LinearLayoutManager.VERTICAL) Orientation.VERTICAL else Orientation.HORIZONTAL
}

internal fun LinearLayoutManager.layoutOrientation(): Orientation {
  return orientation.toDividerOrientation()
}
