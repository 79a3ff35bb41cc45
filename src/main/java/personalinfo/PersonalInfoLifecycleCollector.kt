package personalinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.prilavel.personalInfo.ui.PersonalInfoFragment

/** Runs [SetupObserversCoroutine] while the fragment is at least CREATED. */
class PersonalInfoLifecycleCollector(
    private val fragment: PersonalInfoFragment,
) {

    suspend fun collect() {
        // Suspends until the fragment is destroyed; the block is cancelled on destruction and
        // restarted on reaching CREATED again.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { SetupObserversCoroutine(fragment, null).invokeSuspend(Unit) }
    }
}
