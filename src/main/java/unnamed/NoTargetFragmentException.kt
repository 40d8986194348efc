/*
 * FragmentViolation subtype whose message embeds the given fragment's string form.
 */
package unnamed

import androidx.fragment.app.Fragment

public class NoTargetFragmentException(fragment: Fragment) : FragmentViolation(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
