/*
 * Shows a bottom sheet of long-press options with a title and three option views, and passes the
 * chosen option to a handler. The listener from newInstance is treated as a
 * DoaOptionsClickHandler. Its onOptionClick receives the number parsed from the clicked view's
 * tag.
 */
package com.prilavel.showtext.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.BottomsheetDoaLongPressBinding;
import com.prilavel.base.BaseBottomSheetFragment;

import doaoptions.DoaOptionsClickHandler;

public class DoaOptionsBottomSheetDialog extends BaseBottomSheetFragment implements View.OnClickListener {
    private BottomsheetDoaLongPressBinding mBinding;
    private DoaOptionsListener mListener;
    private String title;

    /**
     * Creates the dialog with the listener and title assigned directly to fields, so they are in
     * place before onCreateView reads them.
     */
    public static DoaOptionsBottomSheetDialog newInstance(DoaOptionsListener mListener, String title) {
        DoaOptionsBottomSheetDialog doaOptionsBottomSheetDialog = new DoaOptionsBottomSheetDialog();
        doaOptionsBottomSheetDialog.mListener = mListener;
        doaOptionsBottomSheetDialog.title = title;
        return doaOptionsBottomSheetDialog;
    }

    private void setupView() {
        this.mBinding.tvTitle.setText(this.title);
        setOnClick();
    }

    private void setOnClick() {
        this.mBinding.longPressShare.setOnClickListener(this);
        this.mBinding.longPressCopy.setOnClickListener(this);
        this.mBinding.longPressRemind.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each option view carries its option number as a tag; a missing tag or a non-numeric one
        // throws here before anything is forwarded.
        int option = Integer.parseInt(view.getTag().toString());
        DoaOptionsClickHandler clickHandler = (DoaOptionsClickHandler) this.mListener;
        // The click is only forwarded while a handler is present and enabled.
        if (clickHandler != null && clickHandler.enabled) {
            clickHandler.onOptionClick(option);
        }
        // Dismisses after every click, whether or not the click was forwarded.
        dismiss();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The binding and click wiring are built only while currView is null, so later calls
        // return the view built earlier.
        if (this.currView == null) {
            this.mBinding = BottomsheetDoaLongPressBinding.inflate(getLayoutInflater());
            setLayoutView(this.mBinding, R.layout.bottomsheet_doa_long_press, "");
            setupView();
        }
        return this.currView;
    }

    public interface DoaOptionsListener {
    }
}
