package com.hbb20;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.prilavel.babonnaeim.databinding.SearchBoxHeaderBinding;
import com.prilavel.download.ui.list.DownloadSoundFragment;

/**
 * The app's own text watcher (merged under a library package name); kind picks the action and
 * target is what it acts on. Kind 3: the reader's search box shows its clear button only while it
 * holds text. Kind 4: clearing the download list's search box shows the whole list again.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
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
            case 4:
                // An emptied search box brings back the full list.
                if (s.length() == 0) {
                    ((DownloadSoundFragment) target).search("");
                }
                break;
            case 6:
                // News list search box: the list is re-read with the typed title pattern.
                com.prilavel.news.ui.ShowNewsActivity.refreshList((com.prilavel.news.ui.ShowNewsActivity) target);
                break;
            default:
                break;
        }
    }
}
