/*
 * Bottom sheet base that joins a subclass's view model and a keyboard helper to content built
 * once. onCreate gets the model from getViewModel and creates a KeyboardManager for the host
 * activity. onCreateView builds the view only while currView is null: it uses getBindView's
 * binding when non-null or else inflates getLayoutId, then calls setupView. onViewCreated keeps
 * the sheet expanded, and onDestroy hides the keyboard. addDisposable and showKeyboard depend on
 * onCreate having run.
 */
package com.prilavel.base.mvvm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilavel.base.BaseBottomSheetFragment;

import keyboard.KeyboardManager;

import io.reactivex.disposables.Disposable;

public abstract class BaseMVVMBottomSheet<V extends BaseViewModel> extends BaseBottomSheetFragment {

    protected V mViewModel;
    private KeyboardManager keyboardManager;

    public abstract ViewBinding getBindView();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();

    public abstract void setupView();

    /**
     * A new listener is added on every onViewCreated and never removed, so each later layout pass
     * of the view sets the state back to expanded.
     */
    private void manageShowDialog(@NonNull View view) {
        //set state expanded whenever the dialog view is laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
    }


    public void addDisposable(Disposable disposableItem) {
        // Throws NullPointerException if called before onCreate has set mViewModel.
        mViewModel.getCompositeDisposable().add(disposableItem);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        keyboardManager = new KeyboardManager(requireActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When currView is already set, that root is returned and setupView is not called again.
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
        // Runs before super.onDestroy. requireActivity() throws IllegalStateException if the
        // fragment is no longer attached.
        keyboardManager.hideKeyboard(requireActivity());
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manageShowDialog(view);
    }

    public void showKeyboard(View view) {
        keyboardManager.showKeyboard(view);
    }
}
