/*
 * Holds direct references to the root ConstraintLayout of item_profile_layout and three of its
 * children: an avatar image and two text views. It uses plain view binding, with no variables,
 * dirty flags or rebinding. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then hands off to bind. bind looks up each child by id and throws as soon
 * as one is absent.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class ItemProfileLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView ageRangeText;

  @NonNull
  public final TextView nameText;

  public ItemProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewItemProfileAvatar,
      @NonNull TextView textViewItemProfileAgeRange, @NonNull TextView textViewItemProfileName) {
    this.rootView = rootView;
    this.avatarImage = imageViewItemProfileAvatar;
    this.ageRangeText = textViewItemProfileAgeRange;
    this.nameText = textViewItemProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root rather than parent,
    // which bind needs. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. Lookups run in a fixed order: avatar, then age range, then name.
      id = R.id.image_view_item_profile_avatar;
      ImageView imageViewItemProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemProfileAvatar == null) {
        break missingId;
      }

      id = R.id.text_view_item_profile_age_range;
      TextView textViewItemProfileAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProfileAgeRange == null) {
        break missingId;
      }

      id = R.id.text_view_item_profile_name;
      TextView textViewItemProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProfileName == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemProfileLayoutBinding((ConstraintLayout) rootView, imageViewItemProfileAvatar,
          textViewItemProfileAgeRange, textViewItemProfileName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
