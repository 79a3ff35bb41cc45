/*
 * Runs a two-argument callback chosen by caseCode, with self cast to a different type in each
 * case. Case 1 saves through an AddEditZekrFragment's view model and then closes the dialog. Case
 * 0 opens a ticket's detail screen from a TicketListFragment, or shows a toast when there is no
 * network. Every other code checks one coroutine context element against a SafeCollector's
 * collectContext and returns an updated count. Cases 0 and 1 return Unit.
 */
package app.ticket.lambda

import android.view.View
import android.widget.Toast
import app.core.StorageHelper
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.Job
import com.prilavel.babonnaeim.R
import com.prilavel.ticket.ui.tickets_list_screen.TicketListFragment
import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * The branch in invoke casts self to the type that caseCode implies, so a mismatched pair fails
 * with a ClassCastException.
 */
class TicketListActionLambda(
    val caseCode: Int,
    val self: Any
): Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseCode) {
            1 -> {
                val view = p1 as View
                val onCloseDialogListener = p2 as () -> Unit
                (self as AddEditZekrFragment).viewModel.apply {
                    // The close listener runs only after saveZekrTelralor(true) has returned.
                    saveZekrTelralor(true)
                    onCloseDialogListener.invoke()
                }
                Unit
            }
            0 -> {
                val ticketId = (p1 as Number).toInt()
                val status = p2 as String
                if (StorageHelper.isNetworkConnected((self as TicketListFragment).requireActivity()))
                {
                    self.navigateToTicketDetailScreen(
                        ticketId,
                        status)
                }
                else
                {
                    Toast.makeText(
                        self.requireActivity(),
                        self.getString(R.string.internetConnection),
                        Toast.LENGTH_LONG
                    ).show()
                }
                Unit
            }
            else -> {
                // acc is the running result: a matching element adds one, and a mismatched non-Job
                // element returns Int.MIN_VALUE.
                val acc = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val result = (self as SafeCollector<*>).collectContext.get(key)
                if (key === Job) {
                    val collectJob = result as Job?
                    // Climb through scope coroutines until the collector's job or a non-scope job is reached
                    var emissionParentJob = element as Job?
                    while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is ScopeCoroutine<*>) {
                        val parentHandle = (emissionParentJob as JobSupport).parentHandle as ChildHandle?
                        emissionParentJob = parentHandle?.parent
                    }
                    // error throws IllegalStateException with this message whenever the climb
                    // ended anywhere other than collectJob.
                    if (emissionParentJob !== collectJob) error(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                    // A null collectJob leaves the count unchanged, so acc 2 stays 2; a non-null
                    // collectJob makes it 3.
                    if (collectJob != null) acc + 1 else acc
                } else if (element !== result) Int.MIN_VALUE else acc + 1
            }
        }
    }
}
