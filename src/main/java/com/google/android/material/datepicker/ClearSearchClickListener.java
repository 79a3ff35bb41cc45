package com.google.android.material.datepicker;

import android.view.View;

import com.prilavel.babonnaeim.databinding.ToolbarDoaBinding;

/**
 * The app's own click listener (merged under a library package name); kind picks the action and
 * target is what it acts on. Kind 1: clears the reader's in-page search box.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClearSearchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((ToolbarDoaBinding) target).includeSearch.searchBoxEdit.setText("");
                break;
            default:
                break;
        }
    }
}
