/*
 * Routes Android gesture callbacks to one of three targets picked by kind: 0 means target is a
 * DoaArabicTextView, 1 a DoaTranslateTextView, and any other value a DoaTouchView. Double taps and
 * long presses wrap the view's own listener in a DoaBlockItemHandler and hand it to
 * dispatchSelection, which reads the view's draw model and gives the handler a StructPagePart.
 * Confirmed single taps on the text views toggle the activity's animation.
 */
package app.doa.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.prilavel.doa.ui.adapter.DoubleTapListener;
import com.prilavel.doa.ui.adapter.LongPressListener;
import com.prilavel.doa.ui.adapter.SingleTapListener;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.doa.ui.doa.DoaSingleTapListener;
import com.prilavel.doa.ui.view.arabic.DoaArabicTextView;
import com.prilavel.doa.ui.view.translate.DoaTranslateTextView;

import app.render.model.DoaFontDrawModel;
import app.render.model.StructPagePart;
import app.zoom.DoaTouchView;

public final class DoaGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Cast on each gesture to the type matching kind, so a mismatch throws ClassCastException at
     * the first gesture, not at construction.
     */
    public final Object target;
    public final int kind;

    public DoaGestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Kinds 0 and 1 claim the down event; other kinds get the superclass result, which is
        // false.
        switch (kind) {
            case 0, 1:
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (kind) {
            case 0:
                // Handler tag 0 marks a double tap and long presses use tag 1, so one handler
                // class serves both gestures.
                DoubleTapListener doubleTapListener = ((DoaArabicTextView) target).doubleTapListener;
                dispatchSelection(new DoaBlockItemHandler(0, doubleTapListener));
                return true;
            case 1:
                doubleTapListener = ((DoaTranslateTextView) target).doubleTapListener;
                dispatchSelection(new DoaBlockItemHandler(0, doubleTapListener));
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 0:
                SingleTapListener singleTapListener = ((DoaArabicTextView) target).singleTapListener;
                // The single-tap listener must be a DoaSingleTapListener, because its activity
                // field is read directly; toggle then gets the inverse of the toolbar's current
                // full-screen flag.
                DoaActivity activity = ((DoaSingleTapListener) singleTapListener).activity;
                activity.getManageQuranAnimation().toggle(!activity.getDoaToolbar().isFullScreen);
                return true;
            case 1:
                singleTapListener = ((DoaTranslateTextView) target).singleTapListener;
                activity = ((DoaSingleTapListener) singleTapListener).activity;
                activity.getManageQuranAnimation().toggle(!activity.getDoaToolbar().isFullScreen);
                return true;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (kind) {
           case 0:
                LongPressListener longPressListener = ((DoaArabicTextView) target).longPressListener;
                dispatchSelection(new DoaBlockItemHandler(1, longPressListener));
                return;
            case 1:
                longPressListener = ((DoaTranslateTextView) target).longPressListener;
                dispatchSelection(new DoaBlockItemHandler(1, longPressListener));
                return;
            default:
                // Touch-view targets have no selection, so the long press goes to the plain View
                // long-click listener, and a null listener ends it quietly.
                DoaTouchView it = (DoaTouchView) target;
                View.OnLongClickListener onLongClickListener = it.onLongClickListener;
                if (onLongClickListener == null) return;
                onLongClickListener.onLongClick(it.getView());
                return;
        }
    }

    /**
     * The StructPagePart is built from the view's model at the moment of the gesture and passed to
     * the callback synchronously.
     */
    public final void dispatchSelection(kotlin.jvm.functions.Function1 onDoa) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DoaFontDrawModel model = ((DoaArabicTextView) target).quranItemModel;
                int partNumber = model.partNumber;
                int soundNumber = model.soundNumber;
                onDoa.invoke(new StructPagePart(model.doaNumber, partNumber, soundNumber));
                break;
            // Every kind other than 0 is read as a translation view; the gesture callbacks above
            // only reach here with kinds 0 and 1.
            default:
                DoaFontDrawModel doaFontDrawModel = ((DoaTranslateTextView) target).doaFontDrawModel;
                int translatePartNumber = doaFontDrawModel.partNumber;
                int translateSoundNumber = doaFontDrawModel.soundNumber;
                onDoa.invoke(new StructPagePart(doaFontDrawModel.doaNumber, translatePartNumber, translateSoundNumber));
        }
    }
}
