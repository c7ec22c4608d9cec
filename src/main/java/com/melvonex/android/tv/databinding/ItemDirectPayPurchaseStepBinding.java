/*
 * Declares the view handles and two bindable strings, a step number and a description, for one
 * step row of a direct-pay purchase guide. It also provides factories that bind or inflate
 * item_direct_pay_purchase_step. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms that take one, and those cast the result of
 * ViewDataBinding.bind or inflateInternal. ItemDirectPayPurchaseStepBindingImpl implements both
 * setters, each storing its string and scheduling an update of the matching text view.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.tv.R;

public abstract class ItemDirectPayPurchaseStepBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView numberView;
    /**
     * Both strings are null until set, and the getters return them exactly as stored.
     */
    @Bindable
    protected String mDescription;
    @Bindable
    protected String mNumber;

    public ItemDirectPayPurchaseStepBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView textViewItemDirectPayPurchaseStepDescription,
            TextView textViewItemDirectPayPurchaseStepNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = textViewItemDirectPayPurchaseStepDescription;
        this.numberView = textViewItemDirectPayPurchaseStepNumber;
    }

    public static ItemDirectPayPurchaseStepBinding bind(@NonNull View view) {
        // Passing the default component gives the same result as inflating through the
        // default-component overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDirectPayPurchaseStepBinding bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        // The cast assumes that the binding created for this layout is of this type.
        return (ItemDirectPayPurchaseStepBinding) ViewDataBinding.bind(component, view,
                R.layout.item_direct_pay_purchase_step);
    }

    @NonNull
    public static ItemDirectPayPurchaseStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDirectPayPurchaseStepBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates to the four-argument overload with the default component, so root and
        // attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDirectPayPurchaseStepBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (ItemDirectPayPurchaseStepBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_direct_pay_purchase_step, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDirectPayPurchaseStepBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ItemDirectPayPurchaseStepBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_direct_pay_purchase_step, null, false, component);
    }

    public @Nullable String getDescription() {
        return mDescription;
    }

    /**
     * Implementations must store the value in mDescription and mark it dirty so that
     * descriptionView is updated on the next pass.
     */
    public abstract void setDescription(@Nullable String description);

    public @Nullable String getNumber() {
        return mNumber;
    }

    /**
     * Implementations must store the value in mNumber and mark it dirty so that numberView is
     * updated on the next pass.
     */
    public abstract void setNumber(@Nullable String number);
}
