/*
 * Concrete binding for a layout with no binding variables. It collects the layout's views into an
 * array and hands them to the base constructor. Pending work is tracked by a single dirty flag, so
 * executeBindings only clears that flag and onFieldChange reports no change.
 */
package com.melvonex.listrowfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvonex.listrowfactory.R;

public class ItemMovieBadgeBindingImpl extends ItemMovieBadgeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: icon 1, spacer 2, text 3. Slot 0
     * holds the root LinearLayout, which is why 4 slots are requested below.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Read and written only under this object's lock; a nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_view_item_movie_badge_icon, 1);
        viewsWithIds.put(R.id.spacer, 2);
        viewsWithIds.put(R.id.text_view_item_movie_badge_text, 3);
    }

    public ItemMovieBadgeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public ItemMovieBadgeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (LinearLayout) objArr[0], (Space) objArr[2], (TextView) objArr[3]);
        // Every bit starts dirty; invalidateAll below then narrows the flag to 1 and schedules the
        // first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }
}
