package flowutil

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects [flow] while the fragment's view is at least started; stops with the view. */
fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/** [collectFlow] on this fragment. */
fun <T> Fragment.observeWithLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) =
    collectFlow(this, flow, action)
