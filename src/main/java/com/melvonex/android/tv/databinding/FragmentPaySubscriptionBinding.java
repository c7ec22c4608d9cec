/*
 * Declares the views and two bindable variables of the pay-subscription layout, a subscription
 * item and a list of steps, and leaves the setters to a concrete subclass that rebinds the views
 * when they change. The two step fields are bindings of included layouts, not plain views. The
 * static inflate and bind methods create or attach an instance for fragment_pay_subscription
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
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
import com.melvonex.android.tv.features.paysubscription.Step;
import com.melvonex.android.tv.features.subscription.SubscriptionItemUiModel;

import java.util.List;

public abstract class FragmentPaySubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final LayoutNumberedStepBinding stepFirst;
    @NonNull
    public final LayoutNumberedStepBinding stepSecond;
    @NonNull
    public final TextView alternativeMethod;
    @NonNull
    public final TextView alternativeMethodTitle;
    @NonNull
    public final TextView discountPrice;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView subscriptionTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final View viewFragmentPaySubscriptionDividerBottom;
    @NonNull
    public final View viewFragmentPaySubscriptionDividerTop;
    /**
     * Written by the subclass setters and read during binding; the getters below return whatever
     * was last set, and null before any set.
     */
    @Bindable
    public SubscriptionItemUiModel mSubscriptionItem;
    @Bindable
    public List<Step> mSteps;

    /**
     * The base class sizes its table of observed local fields from _localFieldCount; the views
     * arrive already located by the subclass.
     */
    public FragmentPaySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView icon, ImageView qrCode,
                                             LayoutNumberedStepBinding stepFirst,
                                             LayoutNumberedStepBinding stepSecond,
                                             TextView alternativeMethod,
                                             TextView alternativeMethodTitle,
                                             TextView discountPrice,
                                             TextView originalPrice,
                                             TextView subscriptionTitle,
                                             TextView title,
                                             View viewFragmentPaySubscriptionDividerBottom,
                                             View viewFragmentPaySubscriptionDividerTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.qrCode = qrCode;
        this.stepFirst = stepFirst;
        this.stepSecond = stepSecond;
        this.alternativeMethod = alternativeMethod;
        this.alternativeMethodTitle = alternativeMethodTitle;
        this.discountPrice = discountPrice;
        this.originalPrice = originalPrice;
        this.subscriptionTitle = subscriptionTitle;
        this.title = title;
        this.viewFragmentPaySubscriptionDividerBottom = viewFragmentPaySubscriptionDividerBottom;
        this.viewFragmentPaySubscriptionDividerTop = viewFragmentPaySubscriptionDividerTop;
    }

    /**
     * In FragmentPaySubscriptionBindingImpl this stores the value, marks it dirty and requests a
     * rebind; setSteps below works the same way.
     */
    public abstract void setSubscriptionItem(@Nullable SubscriptionItemUiModel subscriptionItem);
    @Nullable
    public SubscriptionItemUiModel getSubscriptionItem() {
        return mSubscriptionItem;
    }

    public abstract void setSteps(@Nullable List<Step> steps);
    @Nullable
    public List<Step> getSteps() {
        return mSteps;
    }

    @NonNull
    public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding registered for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_subscription, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_subscription, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from fragment_pay_subscription.
     */
    public static FragmentPaySubscriptionBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_pay_subscription.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaySubscriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the binding for the given layout id; the cast relies on
        // that layout mapping to this class.
        return (FragmentPaySubscriptionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pay_subscription);
    }
}
