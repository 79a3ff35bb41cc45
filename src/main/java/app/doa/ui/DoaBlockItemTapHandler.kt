/*
 * Sends a tapped page part to the fragment's view model. It reads mViewModel from a double-tap
 * listener when kind is 0, or from a long-press listener for any other kind.
 */
package app.doa.ui

import app.render.model.StructPagePart
import com.prilavel.doa.ui.doa.DoaDoubleTapListener
import com.prilavel.doa.ui.doa.DoaLongPressListener
import com.prilavel.doa.ui.doa.DoaViewModel

class DoaBlockItemTapHandler(
    private val kind: Int,
    private val receiver: Any,
) : (StructPagePart) -> Unit {

    override fun invoke(part: StructPagePart) {
        when (kind) {
            // Both casts must hold: receiver must match kind and mViewModel must be a
            // DoaViewModel, or ClassCastException is thrown.
            0 -> ((receiver as DoaDoubleTapListener).fragment.mViewModel as DoaViewModel)
                .prepareSureAndAyeForDoubleTapInBlockMode(part)
            else -> ((receiver as DoaLongPressListener).fragment.mViewModel as DoaViewModel)
                .prepareDataForLongPress(part)
        }
    }
}
