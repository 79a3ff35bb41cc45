/*
 * Dialog base that follows the same flow as the bottom-sheet base: onCreate takes the view model
 * and creates a KeyboardManager, and onCreateView builds the view once from getBindView or
 * getLayoutId before calling setupView. After the view is created, the dialog window background is
 * set to the transparent colour. isShow reports whether a dialog exists and is on screen.
 * OnKeyListener's onKey is not implemented here, so concrete subclasses must supply it.
 */
package com.prilavel.base.mvvm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import keyboard.KeyboardManager;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import com.prilavel.babonnaeim.R;
public abstract class BaseMVVMDialog<V extends BaseViewModel> extends BaseDialogFragment
        implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

    protected V mViewModel;
    private KeyboardManager keyboardManager;

    public abstract ViewBinding getBindView();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();

    public abstract void setupView();

    /**
     * Objects.requireNonNull throws when the fragment has no dialog, for example when it is added
     * as a plain fragment rather than shown as a dialog.
     */
    private void manageDialog() {
        // R.color.transparent is the dialog background colour resource
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(requireContext().getResources().getColor(R.color.transparent)));
    }

    public void addDisposable(Disposable disposableItem) {
        // mViewModel is only set in onCreate, so calling this earlier throws NullPointerException.
        mViewModel.getCompositeDisposable().add(disposableItem);
    }

    public boolean isShow() {
        // getDialog is checked for null before isShowing, so a fragment without a dialog gives
        // false instead of throwing.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        keyboardManager = new KeyboardManager(requireActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Building only when currView is null keeps an existing root and avoids running setupView
        // twice.
        if (currView == null) {
            if (getBindView() != null) {
                setLayoutView(getBindView(), getLayoutId(), "");
            } else {
                setLayoutView(getLayoutId(), inflater, container, "");
            }
            setupView();
        }
        return currView;
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before super.onDestroy. requireActivity() throws if the fragment has
        // already lost its host.
        keyboardManager.hideKeyboard(requireActivity());
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manageDialog();
    }

    public void showKeyboard(View view) {
        keyboardManager.showKeyboard(view);
    }
}
