/*
 * Base for bottom-sheet dialog fragments that inflates or binds a layout into currView and tracks
 * attachment. isActive is true between onAttach and onDetach, and binding is dropped in
 * onDestroyView. getBottomSheetBehavior looks up the behavior of the Material sheet container only
 * once the dialog exists.
 */
package com.prilavel.base;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    protected View currView;
    private ViewBinding binding;
    protected Context mContext;
    protected boolean isActive;

    public BaseBottomSheetFragment() {

    }

    /**
     * Cached after the first successful lookup and never reset for this fragment instance.
     */
    private BottomSheetBehavior<View> behavior;

    /**
     * Returns null while the dialog is not yet created or its design_bottom_sheet container is not
     * found; a later call tries again.
     */
    public BottomSheetBehavior getBottomSheetBehavior()
    {
        if (behavior == null)
        {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog != null) {
                FrameLayout bottomSheetLayout = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheetLayout != null) {
                    behavior = BottomSheetBehavior.from(bottomSheetLayout);
                }
            }
        }
        return behavior;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        isActive = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no views after they are destroyed.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manageShowDialog(view);
    }

    private void manageShowDialog(@NonNull View view) {
    }

    /**
     * The tag argument is ignored; this only delegates to the three-argument form.
     */
    public void setLayoutView(int layoutId, LayoutInflater inflater, ViewGroup container, String tag) {
        setLayoutView(layoutId, inflater, container);
    }

    public void setLayoutView(int layoutId, LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the caller must return currView from onCreateView
        // for it to appear.
        View inflate = inflater.inflate(layoutId, container, false);

        currView = inflate;

        Resources res = this.getResources();

        res.getResourceEntryName(layoutId);

        // getContext returns null when the fragment is not attached, so mContext can be null here.
        mContext = getContext();
    }

    public void setLayoutView(ViewBinding viewBinding, int layoutId, String fragmentTag) {
        setLayoutView(viewBinding, layoutId);
    }

    /**
     * currView becomes the binding's root; getResourceEntryName throws Resources.NotFoundException
     * for an id that is not a resource.
     */
    private void setLayoutView(ViewBinding viewBinding, int layoutId) {
        binding = viewBinding;
        currView = binding.getRoot();
        Resources res = this.getResources();
        res.getResourceEntryName(layoutId);

        mContext = getContext();
    }
}
