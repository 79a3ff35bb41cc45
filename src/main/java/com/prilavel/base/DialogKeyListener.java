/*
 * Routes key events of an AbstractDialog's Dialog: back goes to onBackPressed, and other keys go
 * to the Dialog's own onKeyDown.
 */
package com.prilavel.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener{
    public final AbstractDialog dialog;

    public DialogKeyListener(AbstractDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        AbstractDialog customDialog = this.dialog;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Both down and up are consumed, but the handler runs only on ACTION_UP, so one press
            // calls it once.
            if (event.getAction() == KeyEvent.ACTION_UP) customDialog.onBackPressed();
            return true;
        }

        final Dialog d = customDialog.dialog;
        // After dismissDialog has nulled the dialog this returns false, leaving the key to the
        // system.
        if (d != null && d.onKeyDown(keyCode, event))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
