/*
 * Binds the activity_playback layout: a FrameLayout root holding a skip-intro button, a subtitle
 * sample text, a playback frame and a watermark image. inflate() creates the tree detached and
 * adds it to a parent only when asked. It then calls bind(), which finds each child by id in a
 * fixed order and builds the binding only when all four are present.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button playbackActivitySkipIntroBtn;

  @NonNull
  public final TextView playbackActivitySubtitleSampleText;

  @NonNull
  public final FrameLayout playbackFrame;

  @NonNull
  public final ImageView playerActivityWatermark;

  public ActivityPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull Button playbackActivitySkipIntroBtn,
      @NonNull TextView playbackActivitySubtitleSampleText, @NonNull FrameLayout playbackFrame,
      @NonNull ImageView playerActivityWatermark) {
    this.rootView = rootView;
    this.playbackActivitySkipIntroBtn = playbackActivitySkipIntroBtn;
    this.playbackActivitySubtitleSampleText = playbackActivitySubtitleSampleText;
    this.playbackFrame = playbackFrame;
    this.playerActivityWatermark = playerActivityWatermark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it apply the parent's layout
    // params, while the actual attach happens only in the addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so only one missing id is
    // reported even if several views are absent. Reordering the steps changes which id appears in
    // the message.
    missingId: {
      id = R.id.playback_activity_skip_intro_btn;
      Button playbackActivitySkipIntroBtn = ViewBindings.findChildViewById(rootView, id);
      if (playbackActivitySkipIntroBtn == null) {
        break missingId;
      }

      id = R.id.playback_activity_subtitle_sample_text;
      TextView playbackActivitySubtitleSampleText = ViewBindings.findChildViewById(rootView, id);
      if (playbackActivitySubtitleSampleText == null) {
        break missingId;
      }

      id = R.id.playback_frame;
      FrameLayout playbackFrame = ViewBindings.findChildViewById(rootView, id);
      if (playbackFrame == null) {
        break missingId;
      }

      id = R.id.player_activity_watermark;
      ImageView playerActivityWatermark = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityWatermark == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a FrameLayout throws
      // ClassCastException even after all four children were found.
      return new ActivityPlaybackBinding((FrameLayout) rootView, playbackActivitySkipIntroBtn,
          playbackActivitySubtitleSampleText, playbackFrame, playerActivityWatermark);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, it
    // ends in id/playback_frame when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
