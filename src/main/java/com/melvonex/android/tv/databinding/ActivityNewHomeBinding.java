/*
 * Binds the activity_new_home layout, which holds a ComposeView and a leanback BrowseFrameLayout
 * navigation bar. inflate() puts the layout's content straight into the given parent and then
 * binds against that parent, so the parent itself becomes the root view. bind() looks up each
 * child by id and throws if one is absent.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class ActivityNewHomeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final BrowseFrameLayout newHomeNavigationBar;

  public ActivityNewHomeBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull BrowseFrameLayout newHomeNavigationBar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.newHomeNavigationBar = newHomeNavigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and the parent becomes the
    // binding's root. There is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_new_home, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves the missing view's id behind. For
    // example, if composeview is found but new_home_navigation_bar is not, the message names the
    // navigation bar.
    missingId: {
      id = R.id.composeview;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.new_home_navigation_bar;
      BrowseFrameLayout newHomeNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (newHomeNavigationBar == null) {
        break missingId;
      }

      return new ActivityNewHomeBinding(rootView, composeView, newHomeNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
