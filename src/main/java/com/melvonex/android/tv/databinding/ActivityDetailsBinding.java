/*
 * Gives typed access to the activity_details layout, whose root FrameLayout also serves as the
 * details container. inflate() builds the view tree and hands it to bind(). bind() only casts the
 * root, so it has no missing-view failure path.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonex.android.tv.R;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailsFrameContainer;

  public ActivityDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailsFrameContainer) {
    this.rootView = rootView;
    this.detailsFrameContainer = detailsFrameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params for the root while
    // leaving the attaching to the addView below. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at the same view. A root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout detailsFrameContainer = (FrameLayout) rootView;

    return new ActivityDetailsBinding((FrameLayout) rootView, detailsFrameContainer);
  }
}
