/*
 * Usage violation that builds its own message: policy 1 gives "Attempting to set", any other value
 * "Attempting to get".
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class RetainInstanceUsageViolation(
    fragment: Fragment, policy: Int
) : FragmentUsageViolation(
    0, fragment, "${ if( policy == 1 ) "Attempting to set" else "Attempting to get" } retain instance for fragment $fragment"
)
