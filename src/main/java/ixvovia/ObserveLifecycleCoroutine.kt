package ixvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment

/**
 * Runs [SetupObserversCoroutine] each time the fragment is at least CREATED.
 */
suspend fun observeLifecycle(fragment: IxvoViaFragment) =
    fragment.run {
        // repeatOnLifecycle cancels the block below CREATED and restarts it on return, so
        // observers are set up again each time.
        repeatOnLifecycle(Lifecycle.State.CREATED) { SetupObserversCoroutine(fragment, null).invokeSuspend(Unit) }
    }
