/*
 * Renders a survey answer row in a Leanback guided-step list. create inflates the answer layout
 * into a holder, and bind copies the action's title into its text view, so one holder can be
 * rebound to any action.
 */
package com.melvonex.android.tv.features.playback.survey.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.melvonex.android.tv.databinding.GuidedActionSurveyAnswerBinding

@StabilityInferred(parameters = 0)
class AnswerViewHolder(val binding: GuidedActionSurveyAnswerBinding) :
    GuidedActionsStylist.ViewHolder(binding.root) {

    fun bind(action: GuidedAction) {
        binding.answerTitle.text = action.title
    }

    companion object {
        fun create(parent: ViewGroup): AnswerViewHolder {
            val binding = run {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the list adds the row view itself.
                GuidedActionSurveyAnswerBinding.inflate(inflater, parent, false)
            }
            return AnswerViewHolder(binding)
        }
    }
}
