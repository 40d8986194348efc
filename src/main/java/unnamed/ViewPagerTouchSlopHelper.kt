package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Adjusts the touch slop of the [RecyclerView] inside a [ViewPager2] through reflection.
 */
object ViewPagerTouchSlopHelper {
    fun configure(viewPager2: ViewPager2) = adjustTouchSlop(viewPager2)

    /**
     * Sets the touch slop of the internal [RecyclerView] of [viewPager2] to a fixed value.
     *
     * @param viewPager2 the [ViewPager2] to adjust
     */
    fun adjustTouchSlop(viewPager2: ViewPager2) {
        try {
            // field holding ViewPager2's internal RecyclerView
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            // Reflection on a field by name; if it is absent, the slop stays unchanged.
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[viewPager2] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            // A larger slop makes a drag travel further before the list starts scrolling.
            touchSlopField[recyclerView] = 150
        } catch (e: NoSuchFieldException) {
            // Only a missing field or denied access is caught; the error is printed and ignored.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
