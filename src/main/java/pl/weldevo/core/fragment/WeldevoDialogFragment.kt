/*
 * Base dialog fragment that shares the host activity's view model and reports whether child
 * fragment transactions can still be committed.
 */
package pl.weldevo.core.fragment

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import pl.weldevo.core.R
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.coreapi.main.CoreMainVM
import pl.weldevo.coreapi.main.ICoreMainVM

open class WeldevoDialogFragment : AppCompatDialogFragment() {

    /**
     * Resolved lazily on first access, so the host must then be an attached CoreMainActivity or
     * the cast fails.
     */
    val viewModel: ICoreMainVM by activityViewModels<CoreMainVM> { (activity as CoreMainActivity).viewModelFactory }

    /**
     * False once state is saved, when committing child transactions would throw.
     */
    val canCommitFragments: Boolean
        get() = !childFragmentManager.isStateSaved

    open val dialogStyle: Int = R.style.CoffeeDialog

    open fun setStyle(dialogStyle: Int) {}
}
