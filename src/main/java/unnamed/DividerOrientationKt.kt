package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.b

internal fun Int.toDividerOrientation(): b {
  return if (this == LinearLayoutManager.VERTICAL) b.VERTICAL else b.HORIZONTAL
}

internal fun LinearLayoutManager.layoutOrientation(): b {
  return orientation.toDividerOrientation()
}
