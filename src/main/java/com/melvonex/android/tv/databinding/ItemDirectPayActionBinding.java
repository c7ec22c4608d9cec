/*
 * Declares the view handles and the bindable button model for the direct-pay action item layout,
 * plus static factories that bind an existing view or inflate the layout. Each factory ends in
 * ViewDataBinding.bind or inflateInternal with item_direct_pay_action and casts the result. The
 * overloads without a component argument pass DataBindingUtil's default component.
 * ItemDirectPayActionBindingImpl supplies setPayInfoButton, which stores the model in
 * mPayInfoButton and schedules the views to update.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.domain.features.directpay.model.DirectPayInfo;
import com.melvonex.android.tv.R;

public abstract class ItemDirectPayActionBinding extends ViewDataBinding {

    /**
     * The view handles are assigned once by the constructor from the views the subclass located.
     * Being final, they never point at another view afterwards.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView dividerFirst;
    @NonNull
    public final ImageView dividerSecond;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView dividerText;
    /**
     * Holds the last model passed to setPayInfoButton and stays null until one is set.
     */
    @Bindable
    protected DirectPayInfo.PayInfo.Button mPayInfoButton;

    public ItemDirectPayActionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button buttonItemDirectPayAction,
            ImageView imageViewItemDirectPayActionDividerFirst,
            ImageView imageViewItemDirectPayActionDividerSecond,
            TextView textViewItemDirectPayActionDescription,
            TextView textViewItemDirectPayActionDividerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = buttonItemDirectPayAction;
        this.dividerFirst = imageViewItemDirectPayActionDividerFirst;
        this.dividerSecond = imageViewItemDirectPayActionDividerSecond;
        this.description = textViewItemDirectPayActionDescription;
        this.dividerText = textViewItemDirectPayActionDividerText;
    }

    /**
     * Uses the default component, so a view bound here behaves like one inflated through the
     * default-component overloads.
     */
    public static ItemDirectPayActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDirectPayActionBinding bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        // The cast assumes that the binding created for item_direct_pay_action is of this type.
        return (ItemDirectPayActionBinding) ViewDataBinding.bind(component, view, R.layout.item_direct_pay_action);
    }

    @NonNull
    public static ItemDirectPayActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDirectPayActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // only supplies layout parameters, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDirectPayActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (ItemDirectPayActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_direct_pay_action,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDirectPayActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ItemDirectPayActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_direct_pay_action,
                null, false, component);
    }

    public @Nullable
    DirectPayInfo.PayInfo.Button getPayInfoButton() {
        // Returns the stored model as is, which is null before the first setPayInfoButton call.
        return mPayInfoButton;
    }

    /**
     * Implementations must store the value and schedule a rebind, so that the button and
     * description texts follow it.
     */
    public abstract void setPayInfoButton(@Nullable DirectPayInfo.PayInfo.Button button);
}
