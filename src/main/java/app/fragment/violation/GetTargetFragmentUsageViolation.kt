/*
 * Usage-violation subtype passing policy, fragment and message unchanged to
 * FragmentUsageViolation.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class GetTargetFragmentUsageViolation(
    policy: Int, fragment: Fragment,
    msg: String
) : FragmentUsageViolation(policy, fragment, msg)
