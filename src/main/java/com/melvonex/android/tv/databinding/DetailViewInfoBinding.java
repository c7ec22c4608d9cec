/*
 * Collects the detail info layout's barrier, six text views and four divider blocks into one
 * object. Each divider is an included copy of the divider layout, so bind passes its view to
 * DetailInfoDividerBinding.bind and keeps the nested binding. DetailViewContentBinding.bind calls
 * bind here on its view_details_info child, so a view missing from this layout surfaces as an
 * exception from that outer bind.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class DetailViewInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Each of the four divider fields is a separate DetailInfoDividerBinding wrapping a different
   * view and its own divider_icon.
   */
  @NonNull
  public final DetailInfoDividerBinding dividerCountry;

  @NonNull
  public final DetailInfoDividerBinding dividerDuration;

  @NonNull
  public final DetailInfoDividerBinding dividerHd;

  @NonNull
  public final DetailInfoDividerBinding dividerSubtitle;

  @NonNull
  public final TextView textViewCountry;

  @NonNull
  public final TextView textViewDirector;

  @NonNull
  public final TextView textViewDubbed;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewHd;

  @NonNull
  public final TextView textViewSubtitle;

  /**
   * Stores the views and nested bindings unchecked. Non-null values are guaranteed only when it is
   * reached through bind.
   */
  public DetailViewInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull DetailInfoDividerBinding dividerCountry,
      @NonNull DetailInfoDividerBinding dividerDuration,
      @NonNull DetailInfoDividerBinding dividerHd,
      @NonNull DetailInfoDividerBinding dividerSubtitle, @NonNull TextView textViewCountry,
      @NonNull TextView textViewDirector, @NonNull TextView textViewDubbed,
      @NonNull TextView textViewDuration, @NonNull TextView textViewHd,
      @NonNull TextView textViewSubtitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dividerCountry = dividerCountry;
    this.dividerDuration = dividerDuration;
    this.dividerHd = dividerHd;
    this.dividerSubtitle = dividerSubtitle;
    this.textViewCountry = textViewCountry;
    this.textViewDirector = textViewDirector;
    this.textViewDubbed = textViewDubbed;
    this.textViewDuration = textViewDuration;
    this.textViewHd = textViewHd;
    this.textViewSubtitle = textViewSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, serves only for layout params. Attachment happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_view_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailViewInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // id tracks the lookup in progress. For example, if text_view_dubbed is missing, the barrier,
    // four dividers, country and director were found, and the exception names text_view_dubbed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider_country;
      // Divider views are taken as plain View because each is an included layout's root. Their
      // typed content comes from the nested binding built on the next line.
      View dividerCountry = ViewBindings.findChildViewById(rootView, id);
      if (dividerCountry == null) {
        break missingId;
      }
      // The search for divider_icon starts at this divider view, so the same ID resolves to a
      // different view in each of the four dividers. If it is absent here,
      // DetailInfoDividerBinding.bind throws naming divider_icon, not divider_country.
      DetailInfoDividerBinding binding_dividerCountry = DetailInfoDividerBinding.bind(dividerCountry);

      id = R.id.divider_duration;
      View dividerDuration = ViewBindings.findChildViewById(rootView, id);
      if (dividerDuration == null) {
        break missingId;
      }
      DetailInfoDividerBinding binding_dividerDuration = DetailInfoDividerBinding.bind(dividerDuration);

      id = R.id.divider_hd;
      View dividerHd = ViewBindings.findChildViewById(rootView, id);
      if (dividerHd == null) {
        break missingId;
      }
      DetailInfoDividerBinding binding_dividerHd = DetailInfoDividerBinding.bind(dividerHd);

      id = R.id.divider_subtitle;
      View dividerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerSubtitle == null) {
        break missingId;
      }
      DetailInfoDividerBinding binding_dividerSubtitle = DetailInfoDividerBinding.bind(dividerSubtitle);

      id = R.id.text_view_country;
      TextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.text_view_director;
      TextView textViewDirector = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirector == null) {
        break missingId;
      }

      id = R.id.text_view_dubbed;
      TextView textViewDubbed = ViewBindings.findChildViewById(rootView, id);
      if (textViewDubbed == null) {
        break missingId;
      }

      id = R.id.text_view_duration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.text_view_hd;
      TextView textViewHd = ViewBindings.findChildViewById(rootView, id);
      if (textViewHd == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The root must be a ConstraintLayout or
      // the cast throws.
      return new DetailViewInfoBinding((ConstraintLayout) rootView, barrier,
          binding_dividerCountry, binding_dividerDuration, binding_dividerHd, binding_dividerSubtitle, textViewCountry,
          textViewDirector, textViewDubbed, textViewDuration, textViewHd, textViewSubtitle);
    }
    // Reached only through a break. The message names the first missing ID in lookup order; any
    // IDs after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
