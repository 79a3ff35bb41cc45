package com.google.android.material.snackbar;

import android.view.View;

import kotlin.jvm.functions.Function0;

import toast.ToastPopup;

/**
 * The app's own click listener (merged under a library package name); kind picks the action.
 * Kind 1: the reader's toast icon runs its action, then the toast closes.
 */
public final class ToastIconClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ToastIconClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((Function0<?>) first).invoke();
                ToastPopup toast = (ToastPopup) second;
                if (toast.popupWindow != null) {
                    toast.popupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
