/*
 * Binds a step number and a description string to two text views in one step row. Each string has
 * its own dirty bit, 0x1 for the number and 0x2 for the description, and bit 0x4 requests a full
 * refresh. This lets executeBindings update one text view without touching the other. Setters
 * store their string, set their bit and request a rebind. executeBindings reads and clears the
 * flags under the lock before writing the views.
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

public class ItemDirectPayPurchaseStepBindingImpl extends ItemDirectPayPurchaseStepBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1;

    public ItemDirectPayPurchaseStepBindingImpl(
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

    public ItemDirectPayPurchaseStepBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[2],
                (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.numberView.setTag(null);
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
            // 0x4 lies inside both masks used by executeBindings, 5 and 6, so a full refresh
            // rewrites both texts.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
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
        // Id 7 goes to setNumber and id 4 to setDescription, matching the ids each setter reports.
        // Any other id returns false.
        if (7 == variableId) {
            setNumber((String) variable);
        } else if (4 == variableId) {
            setDescription((String) variable);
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
            this.mDirtyFlags = 0;
        }

        String number = this.mNumber;
        String description = this.mDescription;
        String description_1 = null;

        // Mask 6 is the description bit 0x2 plus the refresh bit 0x4. When neither bit is set,
        // description_1 stays null, but it is then not used either.
        if ((dirtyFlags & 6) != 0) {
            description_1 = description;
        }

        // Mask 5 is the number bit 0x1 plus 0x4. For example, after only setDescription the flags
        // are 0x2: 2 & 5 = 0 skips the number view, while 2 & 6 = 2 rewrites the description.
        if ((dirtyFlags & 5) != 0) {
            // Number
            TextViewBindingAdapter.setText(
                    numberView,
                    number
            );
        }

        if ((dirtyFlags & 6) != 0) {
            // description
            TextViewBindingAdapter.setText(
                    descriptionView,
                    description_1
            );
        }
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            // OR-ing keeps a pending number bit, so calling both setters before the next pass
            // updates both views in that pass.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setNumber(@Nullable String number) {
        this.mNumber = number;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // Reports id 7, which is the id setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
