/*
 * Feeds a ViewPager2 from a fragment list that setItems swaps as a whole.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a pager, over a fragment list the caller may change. */
class TicketPagerAdapter(private var fragments: List<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    fun setItems(items: List<Fragment>) {
        fragments = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Ids come from each fragment's hashCode, and containsItem checks the current list, so after
     * setItems the pager can drop fragments that are no longer listed.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }
}
