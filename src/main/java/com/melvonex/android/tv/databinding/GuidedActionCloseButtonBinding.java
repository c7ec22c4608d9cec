/*
 * Wraps guided_action_close_button: a FrameLayout root holding the close ImageView. inflate
 * creates the view detached and optionally attaches it, then bind looks the image up by id and
 * either returns the binding or throws.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

/**
 * Binding for guided_action_close_button, one row of the survey shown during playback.
 */
public final class GuidedActionCloseButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  private GuidedActionCloseButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedActionCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedActionCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guided_action_close_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedActionCloseButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is set just before its lookup, so after the break it still holds the id that was not
      // found.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This is the only normal exit. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new GuidedActionCloseButtonBinding((FrameLayout) rootView, closeButton);
    }
    // Reached only by the break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
