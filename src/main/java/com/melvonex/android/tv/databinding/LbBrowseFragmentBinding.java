/*
 * Collects the views of the browse-fragment layout into one holder. bind checks each required
 * child by id, wraps the empty and error containers in their own nested bindings, and returns the
 * holder; inflate creates the layout and routes through bind. The root frame layout is exposed as
 * both rootView and browseDummy. A missing child aborts the whole bind with a NullPointerException
 * naming the first absent id, so the holder is never returned partly filled.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.BrowseRowsFrameLayout;
import androidx.leanback.widget.ScaleFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class LbBrowseFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrowseRowsFrameLayout browseContainerDock;

  @NonNull
  public final FrameLayout browseDummy;

  /**
   * A nested binding for the empty-state container, so its own children are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final ViewEmptyBinding browseFragmentEmptyContainer;

  @NonNull
  public final ViewErrorBinding browseFragmentErrorContainer;

  @NonNull
  public final ProgressBar browseFragmentLoadingPb;

  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final FrameLayout browseHeadersDock;

  @NonNull
  public final ScaleFrameLayout scaleFrame;

  public LbBrowseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BrowseRowsFrameLayout browseContainerDock, @NonNull FrameLayout browseDummy,
      @NonNull ViewEmptyBinding browseFragmentEmptyContainer,
      @NonNull ViewErrorBinding browseFragmentErrorContainer,
      @NonNull ProgressBar browseFragmentLoadingPb, @NonNull BrowseFrameLayout browseFrame,
      @NonNull FrameLayout browseHeadersDock, @NonNull ScaleFrameLayout scaleFrame) {
    this.rootView = rootView;
    this.browseContainerDock = browseContainerDock;
    this.browseDummy = browseDummy;
    this.browseFragmentEmptyContainer = browseFragmentEmptyContainer;
    this.browseFragmentErrorContainer = browseFragmentErrorContainer;
    this.browseFragmentLoadingPb = browseFragmentLoadingPb;
    this.browseFrame = browseFrame;
    this.browseHeadersDock = browseHeadersDock;
    this.scaleFrame = scaleFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbBrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbBrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached in the next step when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lb_browse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbBrowseFragmentBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      // Checks follow a fixed order, and the id assigned last before a break is the one reported
      // in the error.
      id = R.id.browse_container_dock;
      BrowseRowsFrameLayout browseContainerDock = ViewBindings.findChildViewById(rootView, id);
      if (browseContainerDock == null) {
        break missingId;
      }

      // No lookup is made for this view: the root doubles as browseDummy, so it must be a
      // FrameLayout or the cast throws.
      FrameLayout browseDummy = (FrameLayout) rootView;

      id = R.id.browse_fragment_empty_container;
      View browseFragmentEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseFragmentEmptyContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found and before the later children are
      // checked. Any failure it raises therefore comes ahead of this method's checks for those
      // children.
      ViewEmptyBinding browseFragmentEmptyContainerBinding = ViewEmptyBinding.bind(browseFragmentEmptyContainer);

      id = R.id.browse_fragment_error_container;
      View browseFragmentErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseFragmentErrorContainer == null) {
        break missingId;
      }
      // The error container follows the same pattern, wrapped in its own nested binding.
      ViewErrorBinding browseFragmentErrorContainerBinding = ViewErrorBinding.bind(browseFragmentErrorContainer);

      id = R.id.browse_fragment_loading_pb;
      ProgressBar browseFragmentLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (browseFragmentLoadingPb == null) {
        break missingId;
      }

      id = R.id.browse_frame;
      BrowseFrameLayout browseFrame = ViewBindings.findChildViewById(rootView, id);
      if (browseFrame == null) {
        break missingId;
      }

      id = R.id.browse_headers_dock;
      FrameLayout browseHeadersDock = ViewBindings.findChildViewById(rootView, id);
      if (browseHeadersDock == null) {
        break missingId;
      }

      id = R.id.scale_frame;
      ScaleFrameLayout scaleFrame = ViewBindings.findChildViewById(rootView, id);
      if (scaleFrame == null) {
        break missingId;
      }

      return new LbBrowseFragmentBinding((FrameLayout) rootView, browseContainerDock, browseDummy,
          browseFragmentEmptyContainerBinding, browseFragmentErrorContainerBinding, browseFragmentLoadingPb, browseFrame,
          browseHeadersDock, scaleFrame);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
