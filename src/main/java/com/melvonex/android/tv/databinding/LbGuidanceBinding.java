/*
 * Gathers the guidance panel's text, image, scroll, layout and progress views into one holder so
 * callers reach them through a single object. inflate builds the layout and hands its root to
 * bind, which looks up each of the ten required children in turn and fails on the first one
 * absent. No child is taken from the root itself; the passed view is cast only to become rootView.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class LbGuidanceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView breadcrumb;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionCode;

  @NonNull
  public final RelativeLayout descriptionCodeLayout;

  @NonNull
  public final TextView descriptionCodeTitle;

  @NonNull
  public final ScrollView descriptionContainer;

  @NonNull
  public final ImageView icon;

  /**
   * This progress bar type comes from an external library rather than the platform, so the layout
   * must use that class for the lookup's result to be assignable.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView title;

  public LbGuidanceBinding(@NonNull FrameLayout rootView, @NonNull TextView breadcrumb,
      @NonNull RelativeLayout container, @NonNull TextView description,
      @NonNull TextView descriptionCode, @NonNull RelativeLayout descriptionCodeLayout,
      @NonNull TextView descriptionCodeTitle, @NonNull ScrollView descriptionContainer,
      @NonNull ImageView icon, @NonNull MaterialProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.container = container;
    this.description = description;
    this.descriptionCode = descriptionCode;
    this.descriptionCodeLayout = descriptionCodeLayout;
    this.descriptionCodeTitle = descriptionCodeTitle;
    this.descriptionContainer = descriptionContainer;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. Attaching happens afterward and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lb_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbGuidanceBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups run in a fixed order. When several children are missing, only the earliest
      // one, starting from guidance_breadcrumb, is named in the error.
      id = R.id.guidance_breadcrumb;
      TextView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.guidance_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guidance_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The code text, its layout and its title are three separate required lookups, so a layout
      // without that block cannot be bound by this class.
      id = R.id.guidance_description_code;
      TextView descriptionCode = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCode == null) {
        break missingId;
      }

      id = R.id.guidance_description_code_layout;
      RelativeLayout descriptionCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCodeLayout == null) {
        break missingId;
      }

      id = R.id.guidance_description_code_title;
      TextView descriptionCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCodeTitle == null) {
        break missingId;
      }

      id = R.id.guidance_description_container;
      ScrollView descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.guidance_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.guidance_progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.guidance_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces as a ClassCastException rather than the missing-view error.
      return new LbGuidanceBinding((FrameLayout) rootView, breadcrumb, container, description,
          descriptionCode, descriptionCodeLayout, descriptionCodeTitle, descriptionContainer, icon,
          progressBar, title);
    }
    // id still holds the lookup that failed, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
