/*
 * Data binding for item_buy_subscription_layout: six view fields plus one bindable
 * SubscriptionItemUiModel variable. The class is abstract. inflate and bind go through
 * ViewDataBinding, which creates the concrete binding for the layout id, and the result is
 * returned as this type. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.tv.R;
import com.melvonex.android.tv.features.subscription.SubscriptionItemUiModel;

/**
 * Binding of item_buy_subscription_layout: one subscription package card, bound from its
 * buySubscriptionItem variable.
 */
public abstract class ItemBuySubscriptionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textViewBuySubscriptionAction;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView discountPriceView;

    @NonNull
    public final TextView originalPriceView;

    @NonNull
    public final TextView titleView;

    /**
     * Read by getBuySubscriptionItem; it stays null until a subclass assigns it.
     */
    @Bindable
    protected SubscriptionItemUiModel buySubscriptionItem;

    /**
     * _localFieldCount is the number of observable fields the binding tracks and is passed on to
     * ViewDataBinding; the view arguments are stored as the public fields.
     */
    protected ItemBuySubscriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView textViewBuySubscriptionAction, TextView descriptionView,
            TextView discountPriceView, TextView originalPriceView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textViewBuySubscriptionAction = textViewBuySubscriptionAction;
        this.descriptionView = descriptionView;
        this.discountPriceView = discountPriceView;
        this.originalPriceView = originalPriceView;
        this.titleView = titleView;
    }

    /**
     * Abstract: storing the model and updating the views is left to the concrete binding. A null
     * model is accepted.
     */
    public abstract void setBuySubscriptionItem(@Nullable SubscriptionItemUiModel buySubscriptionItem);

    @Nullable
    public SubscriptionItemUiModel getBuySubscriptionItem() {
        return buySubscriptionItem;
    }

    @NonNull
    public static ItemBuySubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuySubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the view bindings, attachToRoot is passed straight to inflation, so the inflater
        // itself attaches the view to root.
        return ViewDataBinding.<ItemBuySubscriptionLayoutBinding>inflateInternal(inflater,
                R.layout.item_buy_subscription_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBuySubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no root, leaving the view detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBuySubscriptionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBuySubscriptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind maps the view and the layout id to the binding class, and the
        // result is cast to this type.
        return (ItemBuySubscriptionLayoutBinding) ViewDataBinding.bind(component, view,
                R.layout.item_buy_subscription_layout);
    }
}
