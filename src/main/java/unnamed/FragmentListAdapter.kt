/*
 * Serves a fixed list of ready-made fragments to a ViewPager2, one page per entry, returning the
 * instance at that position.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, one fragment each.
 */
class FragmentListAdapter(private val fragments: List<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
