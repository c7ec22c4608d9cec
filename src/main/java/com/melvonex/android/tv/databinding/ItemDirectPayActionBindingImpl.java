/*
 * Binds a DirectPayInfo.PayInfo.Button to the direct-pay action item, putting its title on the
 * button and its description on a text view. Construction maps six views. The two divider images
 * and the divider text among them are found only by id and are never written here. Setting the
 * model stores it, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and copies both strings when the model bit or the full-refresh bit is set.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvonex.android.domain.features.directpay.model.DirectPayInfo;
import com.melvonex.android.tv.R;

public class ItemDirectPayActionBindingImpl extends ItemDirectPayActionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider views have ids but no bound expressions, so they occupy slots 3, 4 and 5 and
        // executeBindings leaves them untouched.
        sViewsWithIds.put(R.id.image_view_item_direct_pay_action_divider_first, 3);
        sViewsWithIds.put(R.id.text_view_item_direct_pay_action_divider_text, 4);
        sViewsWithIds.put(R.id.image_view_item_direct_pay_action_divider_second, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1;

    public ItemDirectPayActionBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public ItemDirectPayActionBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4]
        );

        // Only the root, the button and the description have their tags cleared, matching the
        // views located by tag rather than by id.
        button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        description.setTag(null);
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
            // Assigns rather than ORs, because a full refresh rebinds everything the model bit
            // would cover.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification from the bound object never
        // causes a rebind.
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
        // Id 1 is the id that setPayInfoButton reports. Other ids return false and leave the model
        // unchanged.
        if (1 == variableId) {
            setPayInfoButton((DirectPayInfo.PayInfo.Button) variable);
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
            // Reading and zeroing in one lock keeps a concurrent setter's bit from being lost
            // between the read and the reset.
            this.mDirtyFlags = 0;
        }

        DirectPayInfo.PayInfo.Button payInfoButton = this.mPayInfoButton;
        String buttonTitle = null;
        String buttonDescription = null;

        // With a null model both strings stay null, so the button and the description do not keep
        // the previous model's text.
        if ((dirtyFlags & 3) != 0 && payInfoButton != null) {
            buttonTitle = payInfoButton.getTitle();
            buttonDescription = payInfoButton.getDescription();
        }

        // Mask 3 accepts either the model bit 0x1 or the refresh bit 0x2. For example, flags of
        // 0x1 after a setter give 1 & 3 = 1, so both texts are rebound.
        if ((dirtyFlags & 3) != 0) {
            // Button
            TextViewBindingAdapter.setText(
                    button,
                    buttonTitle
            );
            // Description
            TextViewBindingAdapter.setText(
                    description,
                    buttonDescription
            );
        }
    }

    @Override
    public void setPayInfoButton(@Nullable DirectPayInfo.PayInfo.Button payInfoButton) {
        this.mPayInfoButton = payInfoButton;
        synchronized (this) {
            // OR-ing preserves a full-refresh bit that is still pending from earlier.
            mDirtyFlags |= 0x1L;
        }

        // Listeners are told before the rebind is requested, and the views change only when
        // executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
