/*
 * Usage-violation subtype forwarding policy, calling fragment and message to
 * FragmentUsageViolation.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class SetTargetFragmentUsageViolation(
    policy: Int, caller: Fragment,
    msg: String
) : FragmentUsageViolation(policy, caller, msg)
