/*
 * Violation subtype that hands its fragment and message straight to FragmentViolation.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class FragmentNestedViolation(
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
