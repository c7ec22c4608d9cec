/*
 * Wraps guided_action_survey_answer: a FrameLayout root with one answer TextView. inflate creates
 * the view unattached and adds it to the parent if requested, then bind finds the text by id and
 * throws with its resource name if it is absent.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

/**
 * Binding for guided_action_survey_answer, one row of the survey shown during playback.
 */
public final class GuidedActionSurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answerTitle;

  private GuidedActionSurveyAnswerBinding(@NonNull FrameLayout rootView, @NonNull TextView answerTitle) {
    this.rootView = rootView;
    this.answerTitle = answerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedActionSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedActionSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guided_action_survey_answer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedActionSurveyAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Assigned before the lookup so the failure path can report it.
      id = R.id.answer_title;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      // Returned only when the text view exists; the root must be a FrameLayout.
      return new GuidedActionSurveyAnswerBinding((FrameLayout) rootView, answerTitle);
    }
    // Only the break leads here; the message is built from the resource name of answer_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
