/*
 * Implements the profile title binding for a layout that has no variables or observed fields. The
 * constructor collects the two views through mapBindings, hands them to the superclass fields and
 * marks the binding dirty. mDirtyFlags is the only state: invalidateAll sets it to 1 and requests
 * a rebind, and executeBindings clears it without changing any view. Every access to the flags is
 * made while holding the instance's lock.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileSelectionTitleViewBindingImpl extends ProfileSelectionTitleViewBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts to expand and no extra
     * id-tagged views to record.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    public ProfileSelectionTitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills an array of 2 slots; slot 0 must be the ImageView and slot 1 the
        // TextView, matching the casts in the other constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    public ProfileSelectionTitleViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Passes 0 as the local field count, so there are no observable fields to track and
        // onFieldChange is never needed.
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            );
        // Resets each view's tag to null after the views have been collected into bindings.
        this.profileBanner.setTag(null);
        this.profileTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones before this body runs;
        // invalidateAll then sets it to 1 and schedules a rebind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit, meaning everything needs rebinding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; it is read and written only inside synchronized blocks.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
