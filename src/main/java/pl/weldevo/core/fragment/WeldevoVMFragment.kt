/*
 * Fragment base giving subclasses the view model scoped to the host activity.
 */
package pl.weldevo.core.fragment

import androidx.fragment.app.activityViewModels
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.coreapi.main.CoreMainVM
import pl.weldevo.coreapi.main.ICoreMainVM

open class WeldevoVMFragment : WeldevoFragment() {

    /**
     * Resolved lazily on first access, which needs an attached CoreMainActivity host or the cast
     * fails.
     */
    val coreMainVM: ICoreMainVM by activityViewModels<CoreMainVM> { (activity as CoreMainActivity).viewModelFactory }
}
