/*
 * Abstract data-binding class for the direct pay screen. It holds the QR code image, title, info
 * view and two RecyclerViews, plus two bindable variables, enabled and info. setEnabled and
 * setInfo are abstract, so writing the variables depends on a subclass, while the getters here
 * only read the stored fields. Every factory method goes through ViewDataBinding and falls back to
 * DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.android.domain.features.directpay.model.DirectPayInfo;
import com.melvonex.android.tv.R;

public abstract class FragmentDirectPayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actions;

  @NonNull
  public final RecyclerView guide;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final TextView title;

  /**
   * Read back by getEnabled. It is false by default, and nothing in this class assigns it.
   */
  @Bindable
  public boolean mEnabled;

  /**
   * Returned as is by getInfo. It is null by default, and nothing in this class assigns it.
   */
  @Bindable
  public DirectPayInfo mInfo;

  /**
   * Parameter names follow the layout IDs, while the fields use short names. For example,
   * imageViewFragmentDirectPayQrCode is stored as qrCode. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public FragmentDirectPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewFragmentDirectPayQrCode, View layoutFragmentDirectPayInfo,
      RecyclerView recyclerViewFragmentDirectPayActions,
      RecyclerView recyclerViewFragmentDirectPayGuide,
      TextView textViewFragmentDirectPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = imageViewFragmentDirectPayQrCode;
    this.infoLayout = layoutFragmentDirectPayInfo;
    this.actions = recyclerViewFragmentDirectPayActions;
    this.guide = recyclerViewFragmentDirectPayGuide;
    this.title = textViewFragmentDirectPayTitle;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setInfo(@Nullable DirectPayInfo info);

  @Nullable
  public DirectPayInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentDirectPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent(), which is null
    // unless a default was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDirectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_direct_pay, null, false, component);
  }

  @NonNull
  public static FragmentDirectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDirectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_direct_pay, root, attachToRoot, component);
  }

  public static FragmentDirectPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDirectPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast to this class. The
    // layout ID tells the library which binding to build for the view.
    return (FragmentDirectPayBinding)bind(component, view, R.layout.fragment_direct_pay);
  }
}
