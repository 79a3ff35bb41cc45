package com.hbb20;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.prilavel.babonnaeim.databinding.SearchBoxHeaderBinding;

/**
 * The app's own text watcher (merged under a library package name); kind picks the action and
 * target is what it acts on. Kind 3: the reader's search box shows its clear button only while it
 * holds text.
 */
public final class d_2 implements TextWatcher {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 3:
                ((SearchBoxHeaderBinding) target).fiClearSearchBox.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
