/*
 * Concrete binding for bottom_sheet_permission. The constructor walks the view tree once with
 * mapBindings, fills four slots (the ScrollView root, its ConstraintLayout child, the included
 * help binding and the settings button), and passes them to the abstract parent. It declares no
 * variables, so its only work is keeping the nested help binding in step. A whole-object change
 * there sets bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2. executeBindings clears the flags
 * and runs the include's bindings. Lifecycle owner and invalidation are forwarded to the include.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomSheetPermissionBindingImpl extends BottomSheetPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the array mapBindings fills. The include entry says view slot 1, the
        // ConstraintLayout, holds a layout_grant_permission_help include whose binding goes to
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_grant_permission_help"},
            new int[] {2},
            new int[] {com.prilavel.babonnaeim.R.layout.layout_grant_permission_help});
        // Views that have ids but no expressions are listed here so mapBindings still records
        // them; the settings button lands in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilavel.babonnaeim.R.id.btnNavigateToSettings, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public BottomSheetPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[4] indexed as laid out in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, and onFieldChange handles the include as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.prilavel.base.customview.custombutton.MaterialButtonMedium) bindings[3]
            , (com.prilavel.babonnaeim.databinding.LayoutGrantPermissionHelpBinding) bindings[2]
            );
        // Makes this binding the container of the include, so rebind requests from the include are
        // routed through this one.
        setContainedBinding(this.layoutRequestNotification);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then stores this binding on the root so a later bind of the same view finds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the include is populated before display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the full-invalidation bit and covers any
                // earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the include keeps its own flags and has to be invalidated
        // separately.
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
        // Pending work in the include counts even when this binding's own flags are zero.
        if (layoutRequestNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRequestNotification.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRequestNotification((com.prilavel.babonnaeim.databinding.LayoutGrantPermissionHelpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRequestNotification(com.prilavel.babonnaeim.databinding.LayoutGrantPermissionHelpBinding LayoutRequestNotification, int fieldId) {
        // Only a whole-object notification of the include marks this binding dirty. A single-field
        // id returns false and leaves the flags unchanged.
        if (fieldId == com.prilavel.babonnaeim.BR._all) {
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
            // The flags are cleared before the work runs, so a change that arrives during
            // execution sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutRequestNotification);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
