/*
 * Exposes the views of the item_filimo_banner_view layout through a data-binding object: a banner
 * ImageView and the root ConstraintLayout. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The concrete subclass is chosen by that layout id. Overloads that take no
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.tv.R;

public abstract class ItemFilimoBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ConstraintLayout layoutBanner;

  /**
   * The image view comes before the layout here, so the subclass must pass its array slots in that
   * order. _localFieldCount goes straight to ViewDataBinding.
   */
  public ItemFilimoBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewItemFilimoBanner, ConstraintLayout layoutItemTaxViewBuySubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBanner = imageViewItemFilimoBanner;
    this.layoutBanner = layoutItemTaxViewBuySubscription;
  }

  @NonNull
  public static ItemFilimoBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilimoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilimoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the inflater together with this layout id.
    return ViewDataBinding.<ItemFilimoBannerViewBinding>inflateInternal(inflater, R.layout.item_filimo_banner_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFilimoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilimoBannerViewBinding>inflateInternal(inflater, R.layout.item_filimo_banner_view, null, false, component);
  }

  public static ItemFilimoBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilimoBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_filimo_banner_view.
    return (ItemFilimoBannerViewBinding) ViewDataBinding.bind(component, view, R.layout.item_filimo_banner_view);
  }
}
