/*
 * Binds a SubscriptionItemUiModel to a subscription offer item, which holds an icon, a title, a
 * description and two price texts. The constructor collects the layout's views into a slot array,
 * hands them to the base binding and marks the binding dirty, so the first pass fills every view.
 * The setter stores the model, sets a dirty bit and requests a rebind. executeBindings later reads
 * and clears the bits under the object's lock and copies the model's strings into the views. The
 * discount price also drives the visibility adapters and the strike-through adapter.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvonex.android.tv.R;
import com.melvonex.android.tv.features.subscription.BuySubscriptionBindingAdaptersKt;
import com.melvonex.android.tv.features.subscription.SubscriptionItemUiModel;
import com.melvonex.android.tv.utils.BindingAdaptersKt;

public class ItemBuySubscriptionLayoutBindingImpl extends ItemBuySubscriptionLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The action text view has an id but no bound expression, so it is found by id and placed
        // in slot 6, the last of the seven slots.
        sViewsWithIds.put(R.id.text_view_buy_subscription_action, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1;

    public ItemBuySubscriptionLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public ItemBuySubscriptionLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2]
        );

        // Clears the tags by which these views were located during mapping, for every view that
        // was found by tag rather than by id.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.discountPriceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings run writes every view even if no item is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the read-and-clear in executeBindings and the bit-set in the setter,
        // so a flag set from another thread is not lost.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, since the local field count passed to the base
        // is 0. Both branches return false, so no field change ever triggers a rebind.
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
        // Only variable id 2 is accepted, which is the same id the setter reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // has no such variable. A value of another type throws ClassCastException at the cast.
        if (2 == variableId) {
            setBuySubscriptionItem((SubscriptionItemUiModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter called during the
            // view updates queues a fresh pass instead of having its bit wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SubscriptionItemUiModel buySubscriptionItem = this.buySubscriptionItem;
        String discountPrice = null;
        String originalPrice = null;
        String title = null;
        String iconUrl = null;
        String description = null;

        // Mask 3 covers both the item bit and the refresh bit. For example, after the constructor
        // the flags are 0x2, and 0x2 & 3 = 2, so the views are bound. A null item leaves all five
        // strings null, so each view is written with null rather than keeping the previous item's
        // text.
        if ((dirtyFlags & 3) != 0 && buySubscriptionItem != null) {
            title = buySubscriptionItem.getTitle();
            description = buySubscriptionItem.getDescription();
            discountPrice = buySubscriptionItem.getDiscountPrice();
            iconUrl = buySubscriptionItem.getIconUrl();
            originalPrice = buySubscriptionItem.getOriginalPrice();
        }

        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.bindLoad(iconView, iconUrl);
            TextViewBindingAdapter.setText(
                    descriptionView,
                    description
            );
            BindingAdaptersKt.bindInvisibleIfEmptySource(descriptionView, discountPrice);
            TextViewBindingAdapter.setText(
                    discountPriceView,
                    discountPrice
            );
            // The discount price string feeds the visibility adapters and the strike-through on
            // the original price as well as its own text. These views therefore change together
            // whenever an item with or without a discount is bound.
            BindingAdaptersKt.bindGoneIfEmptySource(discountPriceView, discountPrice);
            TextViewBindingAdapter.setText(
                    originalPriceView,
                    originalPrice
            );
            BuySubscriptionBindingAdaptersKt.applyStrikeThrough(originalPriceView, discountPrice);
            TextViewBindingAdapter.setText(
                    titleView,
                    title
            );
        }
    }

    @Override
    public void setBuySubscriptionItem(@Nullable SubscriptionItemUiModel buySubscriptionItem) {
        this.buySubscriptionItem = buySubscriptionItem;
        synchronized (this) {
            // OR-ing keeps any pending refresh bit, so a full pass that is already queued is not
            // reduced to a partial one.
            mDirtyFlags |= 0x1L;
        }

        // Listeners hear of the change first. requestRebind then schedules executeBindings rather
        // than running it at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
