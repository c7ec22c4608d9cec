/*
 * Binds a DirectPayInfo.Guide.PurchaseWay to a purchase-way item by writing its title into a text
 * view. Construction maps three views, and the steps RecyclerView among them is found by id and
 * never written here. The setter stores the model, sets bit 0x1 and requests a rebind. The
 * constructor's invalidateAll sets bit 0x2, and executeBindings reads and clears both bits under
 * the lock before updating the title.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.android.domain.features.directpay.model.DirectPayInfo;
import com.melvonex.android.tv.R;

public class ItemDirectPayPurchaseWayBindingImpl extends ItemDirectPayPurchaseWayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The steps list has an id but no bound expression, so it is found by id and placed in
        // slot 2.
        sViewsWithIds.put(R.id.recycler_view_item_direct_pay_purchase_steps, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1;

    public ItemDirectPayPurchaseWayBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public ItemDirectPayPurchaseWayBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[2],
                (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the title have their tags cleared, since the steps list was located by
        // id.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, which falls within the mask 3 checked by
            // executeBindings.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this method never asks for a rebind.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the id that setPurchaseWay reports. Other ids return false and leave the model
        // unchanged.
        if (8 == variableId) {
            setPurchaseWay((DirectPayInfo.Guide.PurchaseWay) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing in one locked step keeps a bit set concurrently by the setter
            // from being lost.
            this.mDirtyFlags = 0;
        }

        DirectPayInfo.Guide.PurchaseWay purchaseWay = this.mPurchaseWay;
        String title = null;

        // A null model leaves the title string null, so the previous model's title is not kept.
        if ((dirtyFlags & 3) != 0 && purchaseWay != null) {
            title = purchaseWay.getTitle();
        }

        if ((dirtyFlags & 3) != 0) {
            // Title
            TextViewBindingAdapter.setText(
                    this.title,
                    title
            );
        }
    }

    @Override
    public void setPurchaseWay(@Nullable DirectPayInfo.Guide.PurchaseWay purchaseWay) {
        this.mPurchaseWay = purchaseWay;
        synchronized (this) {
            // OR-ing preserves a full-refresh bit that is still pending.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
