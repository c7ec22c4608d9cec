/*
 * Holds direct references to the watch-alert layout's views. inflate creates the layout and passes
 * its root to bind, which looks up each required child by id and builds the holder, or throws when
 * a child is absent. The root constraint layout is exposed twice, as rootView and as
 * layoutWatchAlert.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class LayoutWatchAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutWatchAlert;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final View indicator;

  public LayoutWatchAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutWatchAlert, @NonNull TextView description,
      @NonNull TextView title, @NonNull View indicator) {
    this.rootView = rootView;
    this.layoutWatchAlert = layoutWatchAlert;
    this.description = description;
    this.title = title;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters. Attaching
    // is done as a separate step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_watch_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchAlertBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as the layout container, so this cast throws ClassCastException if
      // a view of another type is passed.
      ConstraintLayout layoutWatchAlert = (ConstraintLayout) rootView;

      // Children are checked in a fixed order: description, then title, then indicator. Only the
      // first missing one is reported; with both title and indicator absent, the error names the
      // title id.
      id = R.id.text_view_watch_alert_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_view_watch_alert_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_watch_alert_indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new LayoutWatchAlertBinding((ConstraintLayout) rootView, layoutWatchAlert, description,
          title, indicator);
    }
    // Turns the numeric id into its resource name for the message, and signals the failure as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
