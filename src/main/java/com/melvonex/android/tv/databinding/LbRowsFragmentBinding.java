/*
 * Wraps the rows-fragment layout, whose root is itself the vertical grid, so rootView and
 * containerList are the same object. bind needs no child lookups; it only checks the root for null
 * and casts it.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.melvonex.android.tv.R;

public final class LbRowsFragmentBinding implements ViewBinding {
  @NonNull
  public final VerticalGridView rootView;

  @NonNull
  public final VerticalGridView containerList;

  public LbRowsFragmentBinding(@NonNull VerticalGridView rootView,
      @NonNull VerticalGridView containerList) {
    this.rootView = rootView;
    this.containerList = containerList;
  }

  @Override
  @NonNull
  public VerticalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterward requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lb_rows_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbRowsFragmentBinding bind(@NonNull View rootView) {
      // The explicit check fails a null root at once with the message "rootView", instead of
      // building a holder around null.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

    // Both fields receive the same view, and the cast throws ClassCastException if it is not a
    // VerticalGridView.
    return new LbRowsFragmentBinding((VerticalGridView) rootView, (VerticalGridView) rootView);
  }
}
