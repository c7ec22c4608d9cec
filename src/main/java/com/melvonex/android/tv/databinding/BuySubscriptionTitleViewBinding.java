/*
 * Data-binding base class for the buy_subscription_title_view layout, exposing its title TextView.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind()
 * goes through ViewDataBinding.bind. The concrete subclass returned is chosen by the data-binding
 * runtime for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.tv.R;

public abstract class BuySubscriptionTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewBuySubscriptionTitleViewText;

  /**
   * Hands the component, the root view and the count of observed local fields to ViewDataBinding
   * before storing the text view.
   */
  public BuySubscriptionTitleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewBuySubscriptionTitleViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewBuySubscriptionTitleViewText = textViewBuySubscriptionTitleViewText;
  }

  @NonNull
  public static BuySubscriptionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuySubscriptionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.buy_subscription_title_view, root, attachToRoot, component);
  }

  @NonNull
  public static BuySubscriptionTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuySubscriptionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a detached tree, the same as the parent-less overload
    // above.
    return ViewDataBinding.inflateInternal(inflater, R.layout.buy_subscription_title_view, null, false, component);
  }

  public static BuySubscriptionTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuySubscriptionTitleViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the runtime maps this layout id to a binding of this type.
    return (BuySubscriptionTitleViewBinding)ViewDataBinding.bind(component, view, R.layout.buy_subscription_title_view);
  }
}
