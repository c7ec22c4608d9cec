/*
 * Declares the abstract data-binding holder for the numbered-step layout, keeping the description
 * and number text views and the bound Step. Every static factory ends in ViewDataBinding with the
 * layout_numbered_step resource, using either the default binding component or one passed in.
 * setStep is left to a subclass, and getStep only returns mStep, so it reflects whatever that
 * subclass stored.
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
import com.melvonex.android.tv.features.paysubscription.Step;

public abstract class LayoutNumberedStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView number;

  /**
   * The step the views show. It starts null and is read by getStep and by the implementation's
   * binding pass.
   */
  @Bindable
  public Step mStep;

  /**
   * Receives the description and number views already located in the layout. The parent
   * constructor takes the component, the root and the count of observed local fields.
   */
  public LayoutNumberedStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.number = number;
  }

  public abstract void setStep(@Nullable Step step);

  @Nullable
  public Step getStep() {
    return mStep;
  }

  @NonNull
  public static LayoutNumberedStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Both one-argument factories use the default component, so the views are built with no parent
    // and are not attached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNumberedStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumberedStepBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout is named by its resource id and the result is cast to this abstract type, so the
    // concrete binding returned must extend it.
    return (LayoutNumberedStepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_numbered_step, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutNumberedStepBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutNumberedStepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_numbered_step, null, false, component);
  }

  public static LayoutNumberedStepBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNumberedStepBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view tree that already exists instead of inflating one; the layout id tells data
    // binding which binding to build for it.
    return (LayoutNumberedStepBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_numbered_step);
  }
}
