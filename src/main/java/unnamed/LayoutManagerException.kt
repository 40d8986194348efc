/*
 * Unchecked error; its message comes from the layout manager and optional target class.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class LayoutManagerException(
    layoutManagerClass: Class<out RecyclerView.LayoutManager>,
    targetClass: Class<*>? = null
) : RuntimeException(LayoutManagerMessages.messageFor(layoutManagerClass, targetClass))
