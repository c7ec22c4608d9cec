/*
 * Binds activity_search: a FrameLayout root holding a no-results TextView, a FrameLayout for the
 * search fragment and a ProgressBar. The single-argument inflate() forwards with no parent and no
 * attaching. The full version inflates detached, optionally calls addView, and passes the tree to
 * bind(). bind() resolves the three children and throws when one is missing.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView noSearchResult;

  @NonNull
  public final FrameLayout searchFragment;

  @NonNull
  public final ProgressBar searchProgressbar;

  public ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull TextView noSearchResult,
      @NonNull FrameLayout searchFragment, @NonNull ProgressBar searchProgressbar) {
    this.rootView = rootView;
    this.noSearchResult = noSearchResult;
    this.searchFragment = searchFragment;
    this.searchProgressbar = searchProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent false
    // keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the message after the block names the first child
    // not found. The order checked is no_search_result, then search_fragment, then
    // search_progressbar.
    missingId: {
      id = R.id.no_search_result;
      TextView noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = R.id.search_fragment;
      FrameLayout searchFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchFragment == null) {
        break missingId;
      }

      id = R.id.search_progressbar;
      ProgressBar searchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressbar == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type throws ClassCastException here.
      return new ActivitySearchBinding((FrameLayout) rootView, noSearchResult, searchFragment,
          searchProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
