package flowutil

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while the fragment is at least started. The base fragment keeps its first view
 * and runs setupView once, so collection follows the fragment, not one view's lifecycle.
 */
fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
    fragment.lifecycleScope.launch {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/** [collectFlow] on this fragment. */
fun <T> Fragment.observeWithLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) =
    collectFlow(this, flow, action)
