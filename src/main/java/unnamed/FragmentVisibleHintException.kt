/*
 * Defines a strict-mode Violation for setting a fragment's user visible hint, naming the value and
 * the fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation

internal class FragmentVisibleHintException(fragment: Fragment, isVisibleToUser: Boolean) : Violation(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
