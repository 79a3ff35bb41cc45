/*
 * Implements the notification-permission binding for a layout that declares no variables, so the
 * included help layout is its only bound data. The static block records two things: the view at
 * index 1 includes layout_grant_notification_permission_help at index 2, and the button sits at
 * index 3. mapBindings fills a four-slot array from these tables, and the constructor picks its
 * fields out of that array. A two-bit dirty mask, guarded by synchronizing on this, records either
 * a change reported by the included binding or a full invalidation. executeBindings clears the
 * mask and forwards the work to the included binding.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavel.babonnaeim.BR;
import com.prilavel.babonnaeim.R;

public class BottomSheetNotificationPermissionBindingImpl extends BottomSheetNotificationPermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the four slots that mapBindings fills: 0 is the ScrollView root, 1
        // the ConstraintLayout, 2 the included binding and 3 the button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_grant_notification_permission_help"},
            new int[] {2},
            new int[] {com.prilavel.babonnaeim.R.layout.layout_grant_notification_permission_help});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnNavigateToNotificationSettings, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BottomSheetNotificationPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same count of 4 and the same tables go to mapBindings, so the index numbers in the
        // static block and the casts in the private constructor must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetNotificationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.prilavel.base.customview.custombutton.MaterialButtonMedium) bindings[3]
            , (com.prilavel.babonnaeim.databinding.LayoutGrantNotificationPermissionHelpBinding) bindings[2]
            );
        // Marks the included binding as contained by this one, so its pending work is run from
        // this binding's executeBindings.
        setContainedBinding(this.layoutRequestNotification);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags the layout markers left behind frees them for other use. setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation flag and requests a rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with only flag 1 (0x2), the
                // full-invalidation bit. Dropping a pending flag 0 here changes nothing, because
                // executeBindings does not look at which bits are set.
                mDirtyFlags = 0x2L;
        }
        layoutRequestNotification.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, and pending work in the included binding counts too,
        // so the method returns true if either mask is non-zero.
        if (layoutRequestNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since this layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layout observes LiveData against the same
        // lifecycle as this binding.
        layoutRequestNotification.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed here; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRequestNotification((com.prilavel.babonnaeim.databinding.LayoutGrantNotificationPermissionHelpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRequestNotification(com.prilavel.babonnaeim.databinding.LayoutGrantNotificationPermissionHelpBinding LayoutRequestNotification, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 (0x1). A change to a single property of
        // the included binding returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is reset under the lock before the included binding runs, so any flag set
            // while executeBindingsOn is working remains for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutRequestNotification);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRequestNotification
        flag 1 (0x2L): null
    flag mapping end*/
}
