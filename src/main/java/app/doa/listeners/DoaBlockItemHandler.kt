package app.doa.listeners

import app.render.model.StructPagePart
import com.prilavel.doa.ui.doa.DoaDoubleTapListener
import com.prilavel.doa.ui.doa.DoaLongPressListener
import com.prilavel.doa.ui.doa.DoaViewModel

class DoaBlockItemHandler(
    private val kind: Int,
    private val receiver: Any,
) : (StructPagePart) -> Unit {

    override fun invoke(part: StructPagePart) {
        when (kind) {
            // Kind 0 needs a DoaDoubleTapListener receiver; any other kind needs a
            // DoaLongPressListener, or the cast throws.
            0 -> ((receiver as DoaDoubleTapListener).fragment.mViewModel as DoaViewModel)
                .prepareSureAndAyeForDoubleTapInBlockMode(part)
            else -> ((receiver as DoaLongPressListener).fragment.mViewModel as DoaViewModel)
                .prepareDataForLongPress(part)
        }
    }
}
