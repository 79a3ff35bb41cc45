/*
 * Shows a bottom sheet with a title and three option rows (share, copy, remind), and passes the
 * tapped option on to the listener. onCreateView builds the binding once, sets the title and makes
 * this dialog the click listener for every row. onClick turns the row's tag into an option id,
 * hands it to the listener cast to DoaShareHandler, and closes the sheet. The title and mListener
 * fields must be set before the view is created, because setupView copies the title only then and
 * onClick reads the listener on every tap.
 */
package com.prilavel.doa.ui.doaOptionBottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.BottomsheetDoaLongPressBinding;
import com.prilavel.base.BaseBottomSheetFragment;

import options.DoaOptionListener;
import t5.DoaOptionsCompanion;

import app.doa2.DoaShareHandler;

public final class DoaOptionsBottomSheetDialog extends BaseBottomSheetFragment implements View.OnClickListener {

    public String title;
    public DoaOptionListener mListener;
    private BottomsheetDoaLongPressBinding mBinding;

    public static final DoaOptionsCompanion Companion = new DoaOptionsCompanion();


    private void setOnClick() {
        mBinding.longPressShare.setOnClickListener(this);
        mBinding.longPressCopy.setOnClickListener(this);
        mBinding.longPressRemind.setOnClickListener(this);
    }

    private void setupView() {
        mBinding.tvTitle.setText(title);
        setOnClick();
    }

    @Override
    public void onClick(View v) {
        // Each row's tag must hold a decimal integer string, such as "2"; any other tag makes
        // parseInt throw, so dismiss is never reached.
        int optionId = Integer.parseInt(v.getTag().toString());
        DoaShareHandler handler = (DoaShareHandler) mListener;
        // the option is handled only while the handler is enabled
        if (handler.isAllowed) {
            handler.handleOption(optionId);
        }
        // The sheet closes whether or not the handler accepted the option.
        dismiss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When currView is already set, the existing view is returned without inflating or binding
        // again, so the title and listeners are not set a second time.
        if (currView == null) {
            mBinding = BottomsheetDoaLongPressBinding.inflate(getLayoutInflater());
            setLayoutView(mBinding, R.layout.bottomsheet_doa_long_press, "");
            setupView();
        }
        return currView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipping the collapsed state and forcing the expanded state opens the sheet at full
        // height, so dragging it down hides it instead of stopping at the peek height.
        getBottomSheetBehavior().setSkipCollapsed(true);
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
