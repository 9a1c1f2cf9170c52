/*
 * Abstract usage-violation base; it takes a policy code but forwards only the fragment and
 * message.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

abstract class FragmentUsageViolation(
    policy: Int,
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
