/*
 * Binds activity_webview, a FrameLayout root holding a MaterialProgressBar and a WebView. The
 * inflate() overloads produce the tree detached, attach it only when asked and defer to bind().
 * bind() finds both children by id and either builds the binding or throws a NullPointerException
 * that names the absent id.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialProgressBar webviewActivityPb;

  @NonNull
  public final WebView webviewActivityWv;

  public ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialProgressBar webviewActivityPb, @NonNull WebView webviewActivityWv) {
    this.rootView = rootView;
    this.webviewActivityPb = webviewActivityPb;
    this.webviewActivityWv = webviewActivityWv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // If webview_activity_pb is missing, the WebView is never looked up, so the message names the
    // progress bar even when both views are absent.
    missingId: {
      id = R.id.webview_activity_pb;
      MaterialProgressBar webviewActivityPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewActivityPb == null) {
        break missingId;
      }

      id = R.id.webview_activity_wv;
      WebView webviewActivityWv = ViewBindings.findChildViewById(rootView, id);
      if (webviewActivityWv == null) {
        break missingId;
      }

      // The root is cast without a check, so any other root type throws ClassCastException.
      return new ActivityWebviewBinding((FrameLayout) rootView, webviewActivityPb,
          webviewActivityWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
