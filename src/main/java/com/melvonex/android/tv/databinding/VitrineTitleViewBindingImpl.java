/*
 * Provides the concrete binding for the vitrine title layout, which has no variables or
 * expressions, so it only locates views and tracks a dirty flag. The first constructor collects
 * ten views through ViewDataBinding.mapBindings, using viewsWithIds for six of them, and hands the
 * array to the second constructor, which casts each slot into the parent's fields. Dirty state
 * lives in mDirtyFlags and is guarded by synchronizing on the instance. invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.SearchOrbView;

import com.melvonex.android.tv.R;

public class VitrineTitleViewBindingImpl extends VitrineTitleViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slot indexes 4 to 9 of the bindings array; slots 0 to 3 are not listed
        // here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_text_view, 4);
        viewsWithIds.put(R.id.wallet_layout, 5);
        viewsWithIds.put(R.id.wallet_address_text_view, 6);
        viewsWithIds.put(R.id.wallet_balance_text_view, 7);
        viewsWithIds.put(R.id.wallet_address_qrcode_image_view, 8);
        viewsWithIds.put(R.id.wallet_balance_icon_image_view, 9);
    }

    public VitrineTitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 10 is the size of the bindings array, one slot per view field.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, includedLayouts, viewsWithIds));
    }
    public VitrineTitleViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the info layout and slot 0 is the
        // search orb. Changing either side without the other would cast views into the wrong
        // fields. The local field count of 0 means there are no observed fields.
        super(bindingComponent, roots[0], 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (Button) bindings[1]
            , (SearchOrbView) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            );
        // These four views fill slots 0 to 3, the ones not found through viewsWithIds; their tags
        // are reset to null once they have been located.
        this.infoLayout.setTag(null);
        this.logo.setTag(null);
        this.profileButton.setTag(null);
        this.searchOrb.setTag(null);
        // Root tagging is done before invalidateAll, so the rebind request is the last step of
        // construction.
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit used; any nonzero value counts as a pending rebind.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole job; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
