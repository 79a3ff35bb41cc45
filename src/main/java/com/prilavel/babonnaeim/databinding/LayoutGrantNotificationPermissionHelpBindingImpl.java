/*
 * Connects the layout_grant_notification_permission_help layout to the data binding runtime. The
 * public constructor has mapBindings walk the inflated tree into a six-slot array. The private
 * constructor passes slots 1 to 5 to the base class, wrapping the include's root in
 * IncludeInfoBinding when that slot is filled. Once wired, the one dirty bit is raised so the
 * runtime schedules a rebind; executeBindings only clears that bit, and hasPendingBindings reads
 * it under the same lock.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavel.babonnaeim.R;

/**
 * Binds layout_grant_notification_permission_help. The views are found by id; the include's root is wrapped in its view binding. The
 * layout binds no variables, so there is nothing to execute.
 */
public class LayoutGrantNotificationPermissionHelpBindingImpl extends LayoutGrantNotificationPermissionHelpBinding {

    /**
     * No includes are registered with the runtime. The include's root is mapped by id like any
     * other view and is wrapped in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array returned by mapBindings. These indices must
        // match the ones the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.tvNotificationPermissionHelpTitle, 1);
        sViewsWithIds.put(R.id.tvNotificationPermissionHelpText, 2);
        sViewsWithIds.put(R.id.cvBottomSheetPermissionImage, 3);
        sViewsWithIds.put(R.id.ivNotificationPermissionHelpGif, 4);
        sViewsWithIds.put(R.id.infoLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGrantNotificationPermissionHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 for the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutGrantNotificationPermissionHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has no cases. Slot 5 becomes null when the include is absent, instead of
        // making bind throw.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (bindings[5] != null) ? com.prilavel.babonnaeim.databinding.IncludeInfoBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.prilavel.base.customview.customtextview.IranSansRegularTextView) bindings[2]
            , (com.prilavel.base.customview.customtextview.IranSansMediumTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the runtime can return it later for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout. Setting it and then calling requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a read here sees
        // the latest flag value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can ever call for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; after this, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
