/*
 * Holds the divider layout's root ConstraintLayout and its single divider_icon child so callers
 * reach both without lookups. Callers either inflate the layout, which always ends in bind, or
 * pass an already inflated view straight to bind. DetailViewInfoBinding takes the second path for
 * each of its four dividers.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class DetailInfoDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerIcon;

  public DetailInfoDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerIcon) {
    this.rootView = rootView;
    this.dividerIcon = dividerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.detail_info_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoDividerBinding bind(@NonNull View rootView) {
    final View dividerIcon = ViewBindings.findChildViewById(rootView, R.id.divider_icon);
    if (dividerIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.divider_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DetailInfoDividerBinding((ConstraintLayout) rootView, dividerIcon);
  }
}
