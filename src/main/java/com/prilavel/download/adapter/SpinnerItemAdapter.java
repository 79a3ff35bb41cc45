/*
 * Spinner adapter that shows the message of each UpdateState in items as one text row, using the
 * same row layout for the closed spinner and its drop-down list. New rows are inflated once and
 * made non-clickable and non-focusable; recycled rows only get their text rewritten. The closed
 * view is also styled with red text and a hidden separator.
 */
package com.prilavel.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.update.UpdateState;

import com.prilavel.babonnaeim.R;
public final class SpinnerItemAdapter extends BaseAdapter implements SpinnerAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * All three fields are public and set from outside; items must be assigned before the spinner
     * asks for its count, since getCount reads its length.
     */
    public UpdateState[] items;

    @Override
    public final int getCount() {
        return this.items.length;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the UpdateState; callers that need the state must index
        // items themselves.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a freshly inflated row has its clickable and focusable flags cleared, so that
        // touches go to the spinner's own list selection; a recycled row already carries these
        // settings.
        if (convertView == null) {
            // With a null parent, layout params from the XML root are not applied to the row.
            view = this.inflater.inflate(R.layout.item_text_spinner, null);
            final TextView textView = view.findViewById(R.id.item_image_text_spinner_label);
            view.setClickable(false);
            view.setFocusable(false);
            textView.setClickable(false);
            textView.setFocusable(false);
        }
        ((TextView) view.findViewById(R.id.item_image_text_spinner_label)).setText(this.items[position].message);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView textView;
        View findViewById;
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.item_text_spinner, null);
            textView = view.findViewById(R.id.item_image_text_spinner_label);
            findViewById = view.findViewById(R.id.separator_view);
            view.setClickable(false);
            view.setFocusable(false);
            textView.setClickable(false);
            textView.setFocusable(false);
        } else {
            textView = view.findViewById(R.id.item_image_text_spinner_label);
            findViewById = view.findViewById(R.id.separator_view);
        }
        textView.setText(this.items[position].message);
        // The closed view always shows red text, whatever the state at this position.
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.download_red));
        // INVISIBLE hides the separator but keeps the space it takes in the row.
        findViewById.setVisibility(View.INVISIBLE);
        return view;
    }
}
