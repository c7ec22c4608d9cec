/*
 * Gathers the views of the detail content layout into final fields in one pass, so code filling
 * the detail screen reads the title, description, rating texts, category, bookmark and thumb
 * buttons directly. inflate builds the view tree and always finishes in bind. bind looks each ID
 * up in a fixed order and stops at the first one it cannot find. Two children are included
 * layouts, so bind hands them to DetailViewInfoBinding.bind and ViewMovieMessageBinding.bind and
 * stores the resulting nested bindings instead of raw views.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class DetailViewContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierRateDivider;

  @NonNull
  public final Barrier barrierSecondLine;

  @NonNull
  public final Button bookmarkIc;

  @NonNull
  public final Button buttonCategoryFirst;

  @NonNull
  public final Button buttonCategorySecond;

  @NonNull
  public final View rateDivider;

  @NonNull
  public final View tagDivider;

  @NonNull
  public final TextView textViewAgeLimit;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewImdb;

  @NonNull
  public final TextView textViewRank;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleEnglish;

  @NonNull
  public final AppCompatImageButton thumbDownIc;

  @NonNull
  public final AppCompatImageButton thumbUpIc;

  @NonNull
  public final ConstraintLayout viewDetailRateContainer;

  /**
   * Nested binding for the included info block. Its director, duration, country and other fields
   * are reached through it, not through this class.
   */
  @NonNull
  public final DetailViewInfoBinding viewDetailsInfo;

  /**
   * Nested binding built from the view found under view_movie_message_layout.
   */
  @NonNull
  public final ViewMovieMessageBinding viewMovieMessageLayout;

  /**
   * Stores the views as given, without checks. bind reaches this constructor only after every
   * lookup returned non-null, but a direct caller gets no such check.
   */
  public DetailViewContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierRateDivider, @NonNull Barrier barrierSecondLine,
      @NonNull Button bookmarkIc, @NonNull Button buttonCategoryFirst,
      @NonNull Button buttonCategorySecond, @NonNull View rateDivider, @NonNull View tagDivider,
      @NonNull TextView textViewAgeLimit, @NonNull TextView textViewDescription,
      @NonNull TextView textViewImdb, @NonNull TextView textViewRank,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitleEnglish,
      @NonNull AppCompatImageButton thumbDownIc, @NonNull AppCompatImageButton thumbUpIc,
      @NonNull ConstraintLayout viewDetailRateContainer,
      @NonNull DetailViewInfoBinding viewDetailsInfo,
      @NonNull ViewMovieMessageBinding viewMovieMessageLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierRateDivider = barrierRateDivider;
    this.barrierSecondLine = barrierSecondLine;
    this.bookmarkIc = bookmarkIc;
    this.buttonCategoryFirst = buttonCategoryFirst;
    this.buttonCategorySecond = buttonCategorySecond;
    this.rateDivider = rateDivider;
    this.tagDivider = tagDivider;
    this.textViewAgeLimit = textViewAgeLimit;
    this.textViewDescription = textViewDescription;
    this.textViewImdb = textViewImdb;
    this.textViewRank = textViewRank;
    this.textViewTitle = textViewTitle;
    this.textViewTitleEnglish = textViewTitleEnglish;
    this.thumbDownIc = thumbDownIc;
    this.thumbUpIc = thumbUpIc;
    this.viewDetailRateContainer = viewDetailRateContainer;
    this.viewDetailsInfo = viewDetailsInfo;
    this.viewMovieMessageLayout = viewMovieMessageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout's own root, never the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.detail_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailViewContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID that failed. For
    // example, if bookmark_ic is absent, the three barriers were found, id equals
    // R.id.bookmark_ic, and every later lookup is skipped.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the ID is absent. The result is cast to the declared type, so a view of another type
      // under that ID throws ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_rate_divider;
      Barrier barrierRateDivider = ViewBindings.findChildViewById(rootView, id);
      if (barrierRateDivider == null) {
        break missingId;
      }

      id = R.id.barrier_second_line;
      Barrier barrierSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierSecondLine == null) {
        break missingId;
      }

      id = R.id.bookmark_ic;
      Button bookmarkIc = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIc == null) {
        break missingId;
      }

      id = R.id.button_category_first;
      Button buttonCategoryFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategoryFirst == null) {
        break missingId;
      }

      id = R.id.button_category_second;
      Button buttonCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategorySecond == null) {
        break missingId;
      }

      id = R.id.rate_divider;
      View rateDivider = ViewBindings.findChildViewById(rootView, id);
      if (rateDivider == null) {
        break missingId;
      }

      id = R.id.tag_divider;
      View tagDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagDivider == null) {
        break missingId;
      }

      id = R.id.text_view_age_limit;
      TextView textViewAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgeLimit == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_imdb;
      TextView textViewImdb = ViewBindings.findChildViewById(rootView, id);
      if (textViewImdb == null) {
        break missingId;
      }

      id = R.id.text_view_rank;
      TextView textViewRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewRank == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title_english;
      TextView textViewTitleEnglish = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleEnglish == null) {
        break missingId;
      }

      id = R.id.thumb_down_ic;
      AppCompatImageButton thumbDownIc = ViewBindings.findChildViewById(rootView, id);
      if (thumbDownIc == null) {
        break missingId;
      }

      id = R.id.thumb_up_ic;
      AppCompatImageButton thumbUpIc = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpIc == null) {
        break missingId;
      }

      id = R.id.view_detail_rate_container;
      ConstraintLayout viewDetailRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailRateContainer == null) {
        break missingId;
      }

      id = R.id.view_details_info;
      View viewDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsInfo == null) {
        break missingId;
      }
      // The included view is bound right after it is found. A view missing inside it therefore
      // throws from DetailViewInfoBinding.bind with that inner ID, before the remaining outer IDs
      // are checked.
      DetailViewInfoBinding binding_viewDetailsInfo = DetailViewInfoBinding.bind(viewDetailsInfo);

      id = R.id.view_movie_message_layout;
      View viewMovieMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMovieMessageLayout == null) {
        break missingId;
      }
      // Any exception from ViewMovieMessageBinding.bind passes straight out of this method, since
      // nothing here catches it.
      ViewMovieMessageBinding binding_viewMovieMessageLayout = ViewMovieMessageBinding.bind(viewMovieMessageLayout);

      // Reached only when all nineteen lookups succeeded. The root cast requires the layout's top
      // view to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new DetailViewContentBinding((ConstraintLayout) rootView, barrier, barrierRateDivider,
          barrierSecondLine, bookmarkIc, buttonCategoryFirst, buttonCategorySecond, rateDivider,
          tagDivider, textViewAgeLimit, textViewDescription, textViewImdb, textViewRank,
          textViewTitle, textViewTitleEnglish, thumbDownIc, thumbUpIc, viewDetailRateContainer,
          binding_viewDetailsInfo, binding_viewMovieMessageLayout);
    }
    // Reached only through a break. getResourceName turns the failing ID into a readable name of
    // the form package:id/entry, so the message shows which view the layout lacks, such as
    // tag_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing, and callers meet it only at
    // runtime, the first time an incomplete layout is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
