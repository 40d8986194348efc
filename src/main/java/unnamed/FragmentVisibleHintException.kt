package unnamed

import androidx.fragment.app.Fragment

/**
 * The message records the requested hint value and the fragment's toString.
 */
internal class FragmentVisibleHintException(fragment: Fragment, isVisibleToUser: Boolean) : x25(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
