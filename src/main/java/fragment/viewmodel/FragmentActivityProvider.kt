package fragment.viewmodel

import androidx.fragment.app.Fragment

/**
 * Indexes 14, 16 and 19 supply the hosting activity's view model store; all others supply the fragment itself.
 */
class FragmentActivityProvider(
    private val fragment: Fragment,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            // requireActivity throws when the fragment is not attached to an activity.
            14, 16, 19 -> fragment.requireActivity().viewModelStore
            else -> fragment
        }
    }
}
