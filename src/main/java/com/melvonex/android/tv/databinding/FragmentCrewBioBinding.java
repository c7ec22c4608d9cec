/*
 * Binds the crew bio layout: a root ConstraintLayout holding a profile image, a name text and a
 * birth-year text. inflate creates the tree and finishes in bind, which throws a
 * NullPointerException naming the first absent ID.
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

public final class FragmentCrewBioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of searching
   * under it.
   */
  @NonNull
  public final ConstraintLayout crewBioRoot;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final TextView textViewBirthYear;

  @NonNull
  public final TextView textViewName;

  public FragmentCrewBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout crewBioRoot, @NonNull ImageView imageViewProfile,
      @NonNull TextView textViewBirthYear, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.crewBioRoot = crewBioRoot;
    this.imageViewProfile = imageViewProfile;
    this.textViewBirthYear = textViewBirthYear;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrewBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens separately, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_crew_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewBioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // Only the three children need a lookup. crewBioRoot comes from the root itself, so it is set
    // before the first check and never causes a break.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout crewBioRoot = (ConstraintLayout) rootView;

      id = R.id.image_view_profile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.text_view_birth_year;
      TextView textViewBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthYear == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new FragmentCrewBioBinding((ConstraintLayout) rootView, crewBioRoot, imageViewProfile,
          textViewBirthYear, textViewName);
    }
    // For example, a layout without text_view_birth_year yields a message naming that ID, and
    // text_view_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
