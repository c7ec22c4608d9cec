/*
 * Exposes the views of the item_empty_subscription_list layout through a data-binding object: the
 * root ConstraintLayout and one TextView. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The data-binding library therefore picks the concrete subclass from the
 * layout id, and callers never construct one directly. Overloads that take no component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.tv.R;

public abstract class ItemEmptySubscriptionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutBuySubscription;

  @NonNull
  public final TextView textViewEmptySubscriptionList;

  /**
   * The concrete subclass calls this with views it has already found in the inflated tree.
   * _localFieldCount is the number of observable fields that subclass tracks, passed straight to
   * ViewDataBinding.
   */
  public ItemEmptySubscriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutItemEmptyViewBuySubscription,
      TextView textViewItemEmptySubscriptionListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBuySubscription = layoutItemEmptyViewBuySubscription;
    this.textViewEmptySubscriptionList = textViewItemEmptySubscriptionListView;
  }

  @NonNull
  public static ItemEmptySubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and without
    // attaching, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the inflater together with this layout id.
    return ViewDataBinding.<ItemEmptySubscriptionListBinding>inflateInternal(inflater, R.layout.item_empty_subscription_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEmptySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmptySubscriptionListBinding>inflateInternal(inflater, R.layout.item_empty_subscription_list, null, false, component);
  }

  public static ItemEmptySubscriptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptySubscriptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from item_empty_subscription_list, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ItemEmptySubscriptionListBinding) ViewDataBinding.bind(component, view, R.layout.item_empty_subscription_list);
  }
}
