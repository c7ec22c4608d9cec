/*
 * Exposes the views of the item_tax_view layout through a data-binding object: the root
 * ConstraintLayout and a TextView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads end in ViewDataBinding.bind, which picks the
 * concrete subclass by that id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemTaxViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutBuySubscription;

  @NonNull
  public final TextView textViewTax;

  /**
   * The layout comes first and the text view second, matching slots 0 and 1 of the subclass's
   * bindings array. _localFieldCount goes straight to ViewDataBinding.
   */
  public ItemTaxViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItemTaxViewBuySubscription, TextView textViewItemTaxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBuySubscription = layoutItemTaxViewBuySubscription;
    this.textViewTax = textViewItemTaxView;
  }

  @NonNull
  public static ItemTaxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the inflater together with this layout id.
    return ViewDataBinding.<ItemTaxViewBinding>inflateInternal(inflater, R.layout.item_tax_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTaxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaxViewBinding>inflateInternal(inflater, R.layout.item_tax_view, null, false, component);
  }

  public static ItemTaxViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaxViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_tax_view.
    return (ItemTaxViewBinding) ViewDataBinding.bind(component, view, R.layout.item_tax_view);
  }
}
