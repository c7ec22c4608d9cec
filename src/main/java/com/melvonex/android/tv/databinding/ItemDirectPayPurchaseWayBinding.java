/*
 * Declares the handles for a purchase-way item, a title text view and a RecyclerView of steps,
 * along with a bindable PurchaseWay model. It also provides factories that bind or inflate
 * item_direct_pay_purchase_way. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.bind or inflateInternal and
 * cast the result. ItemDirectPayPurchaseWayBindingImpl implements setPurchaseWay and binds only
 * the title from the model, so this binding never fills the steps list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.android.domain.features.directpay.model.DirectPayInfo;
import com.melvonex.android.tv.R;

public abstract class ItemDirectPayPurchaseWayBinding extends ViewDataBinding {
    /**
     * The steps list is exposed as a plain view, and nothing in this binding sets its adapter or
     * items.
     */
    @NonNull
    public final RecyclerView steps;
    @NonNull
    public final TextView title;

    /**
     * Holds the last model passed to setPurchaseWay and stays null until one is set.
     */
    @Bindable
    protected DirectPayInfo.Guide.PurchaseWay mPurchaseWay;

    public ItemDirectPayPurchaseWayBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewItemDirectPayPurchaseSteps, TextView textViewItemDirectPayPurchaseWayTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.steps = recyclerViewItemDirectPayPurchaseSteps;
        this.title = textViewItemDirectPayPurchaseWayTitle;
    }

    public @Nullable DirectPayInfo.Guide.PurchaseWay getPurchaseWay() {
        return mPurchaseWay;
    }

    public static ItemDirectPayPurchaseWayBinding bind(@NonNull View view) {
        // Binds with the default component, like the component-less inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, otherwise
     * you can use same method without DataBindingComponent parameter.
     *
     * @deprecated Use {@link #bind(View)}
     */

    @Deprecated
    public static ItemDirectPayPurchaseWayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for this layout is of this type.
        return (ItemDirectPayPurchaseWayBinding)ViewDataBinding.bind(component, view, R.layout.item_direct_pay_purchase_way);
    }

    /**
     * Implementations must store the model and schedule a rebind so that the title text follows
     * it.
     */
    public abstract void setPurchaseWay(@Nullable DirectPayInfo.Guide.PurchaseWay purchaseWay);

    @NonNull
    public static ItemDirectPayPurchaseWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDirectPayPurchaseWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged. When attachToRoot is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, otherwise
     * you can use same method without DataBindingComponent parameter.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemDirectPayPurchaseWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ItemDirectPayPurchaseWayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_direct_pay_purchase_way,  null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type, otherwise
     * you can use same method without DataBindingComponent parameter.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemDirectPayPurchaseWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here or in the no-parent form above, so a change to the layout
        // or the cast needs making in both.
        return (ItemDirectPayPurchaseWayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_direct_pay_purchase_way, root, attachToRoot, component);
    }
}
