/*
 * Violation subtype that passes its fragment and message unchanged to FragmentViolation.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class FragmentTagViolation(fragment: Fragment, message: String) : FragmentViolation(fragment, message)
