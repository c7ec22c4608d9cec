/*
 * Concrete binding for buy_subscription_title_view, which declares no variables and no observable
 * fields. The constructors map the root into a one-slot array, take the TextView from slot 0, tag
 * the root and call invalidateAll(). invalidateAll() marks the binding dirty and requests a
 * rebind. executeBindings() then only clears the flags, because there is nothing to write into the
 * view.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BuySubscriptionTitleViewBindingImpl extends BuySubscriptionTitleViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit reads as dirty before the first invalidateAll(). Any non-zero
     * value makes hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    public BuySubscriptionTitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 1 is the number of views to map. With no includes and no extra ids, only the root
        // lands in the array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    public BuySubscriptionTitleViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 0 local field count matches onFieldChange below, which never reports a change.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            );
        this.textViewBuySubscriptionTitleViewText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * No variables are declared, so nothing is stored. The result is true whatever id is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
