/*
 * Handles two-argument callbacks for zekr dialogs, chosen by caseCode. Case 0 validates the edited
 * read and total counts, case 1 deletes a zekr through a BrisaToFragment's view model, and any
 * other code stores a coroutine context element in an array. The third constructor value takes a
 * different role in each case: a result callback, the zekr to delete, or an index counter.
 */
package app.ui.zekr

import android.view.View
import androidx.core.view.isVisible
import app.lorrario.ZekrCountModel
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.BottomSheetEditZekrCountBinding
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import uimodel.ZekrUiModel

class ZekrCountDialogLambda(val caseCode: Int, val self: Any, val onCloseDialogListener: Any) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * A blank or non-numeric field reads as null. A null read count falls back to self.readCount,
     * and a null total is passed on as null.
     */
    fun handleActionCallback(view: View, onCloseDialogListener: () -> Unit) {
        val binding = BottomSheetEditZekrCountBinding.bind(view)
        val newReadCount = binding.etReadCount.text.toString().toIntOrNull()
        val newTotalCount = binding.etTotalCount.text.toString().toIntOrNull()

        self as ZekrCountModel
        with(binding){
            // The error is hidden first, so it shows only when a check below fails.
            tvTotalCountError.isVisible = false
            when{
                (newTotalCount != null && newReadCount != null && newReadCount > newTotalCount) -> {
                    tvTotalCountError.isVisible = true
                    etTotalCount.setBackgroundResource(R.drawable.bg_round_corner_edit_text_error)
                }
                newTotalCount != null && newTotalCount < self.readCount ->  {
                    tvTotalCountError.isVisible = true
                    etTotalCount.setBackgroundResource(R.drawable.bg_round_corner_edit_text_error)
                }
                else -> {
                    etTotalCount.setBackgroundResource(R.drawable.bg_round_corner_edit_text_normal)
                    (this@ZekrCountDialogLambda.onCloseDialogListener as (ZekrCountModel) -> Unit)
                        .invoke(ZekrCountModel(newReadCount ?: self.readCount, newTotalCount))
                    onCloseDialogListener.invoke()
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(caseCode) {
            1 -> {
                p1 as View
                val zekr = onCloseDialogListener as ZekrUiModel
                (self as BrisaToFragment)._viewModel.apply {
                    deleteZekr(zekr.id)
                    (p2 as () -> Unit).invoke()
                }
            }
            0 -> handleActionCallback(p1 as View, p2 as () -> Unit)
            else -> {
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                (self as Array<CoroutineContext>)[(onCloseDialogListener as Ref.IntRef).element++] = element
            }
        }
        return Unit
    }
}
