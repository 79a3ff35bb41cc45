/*
 * Holds the state for a configurable dialog: texts, callbacks, screen size, layout binding and the
 * wrapped Dialog. It also handles that Dialog's key and cancel events. Subclasses set context and
 * layoutRes, and DialogBuilder fills in the rest and registers this object as the Dialog's key and
 * cancel listener. dismissOnCancel decides whether Back or a cancel closes the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.prilavel.babonnaeim.databinding.CustomDialogBinding;

public abstract class BaseDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener
{
    public Context context;
    public View view;
    public Dialog dialog;
    public PositiveCallback positiveCallback;
    public NegativeCallback negativeCallback;
    public String positiveText, negativeText, title, plainMessage, htmlMessage, iconText;
    public Spanned spannedMessage;
    public int screenWidth, screenHeight, gravity, layoutRes = 0;
    public boolean cancelOnTouchOutside, dismissOnCancel;
    public CustomDialogBinding binding;

    public BaseDialog()
    {
        dialog = null;
        gravity = Gravity.CENTER;
        cancelOnTouchOutside = true;
    }

    /**
     * Dismisses only when the dialog is showing and logs any exception. It clears dialog in every
     * case, so the next build creates a new Dialog instead of reusing this one.
     */
    public final void dismissSafely()
    {
        try
        {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            dialog = null;
        }
    }

    public final boolean onKeyEvent(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
    {
        // Only the Back key's up event is handled here: it dismisses when dismissOnCancel is set
        // and is always consumed. The Back down event and all other keys go on to the Dialog's
        // onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP)
            {
                if (dismissOnCancel)
                    dismissSafely();
                return true;
            }
        }
        // Once dismissSafely has cleared dialog, keys that reach this point report as unhandled.
        if (dialog != null)
            return dialog.onKeyDown(keyCode, keyEvent);
        return false;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface)
    {
        if (dismissOnCancel)
            dismissSafely();
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
    {
        return onKeyEvent(dialogInterface, keyCode, keyEvent);
    }
}
