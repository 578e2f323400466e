/*
 * Base fragment reporting whether its child fragment manager still accepts commits.
 */
package pl.weldevo.core.fragment

import androidx.fragment.app.Fragment

open class WeldevoFragment : Fragment() {

    val canCommitFragments: Boolean
        get() = !childFragmentManager.isStateSaved
}
