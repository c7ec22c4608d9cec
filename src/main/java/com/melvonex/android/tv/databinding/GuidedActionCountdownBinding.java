/*
 * Wraps guided_action_countdown: a LinearLayout root with a title TextView and a ProgressBar. bind
 * looks both up by id in order and throws for the first one that is absent. inflate builds the
 * view detached and optionally attaches it before calling bind.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

/**
 * Binding for guided_action_countdown, one row of the survey shown during playback.
 */
public final class GuidedActionCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final ProgressBar progressBar;

  private GuidedActionCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView countdownTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.countdownTitle = countdownTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedActionCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: returns a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedActionCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guided_action_countdown, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedActionCountdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names countdown_title, not
      // progress_bar.
      id = R.id.countdown_title;
      TextView countdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      // Overwriting id before this lookup makes the error name progress_bar when only that view is
      // missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root other than a LinearLayout fails the cast.
      return new GuidedActionCountdownBinding((LinearLayout) rootView, countdownTitle, progressBar);
    }
    // getResourceName turns whichever id was current at the break into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
