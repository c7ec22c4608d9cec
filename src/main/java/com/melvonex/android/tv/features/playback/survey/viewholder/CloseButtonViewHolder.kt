/*
 * Renders the survey close button row and picks its circular background from the action's focus
 * state. create inflates the layout, and bind sets the background. Call bind again whenever the
 * SurveyAttributes on the action change, because the background is set only there.
 */
package com.melvonex.android.tv.features.playback.survey.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.melvonex.android.tv.R
import com.melvonex.android.tv.databinding.GuidedActionCloseButtonBinding
import com.melvonex.android.tv.features.playback.survey.SurveyAttributes
import com.melvonex.android.tv.features.playback.survey.actions.CloseButtonGuidedAction

@StabilityInferred(parameters = 0)
class CloseButtonViewHolder(val binding: GuidedActionCloseButtonBinding) :
    GuidedActionsStylist.ViewHolder(binding.root) {

    fun bind(action: GuidedAction) {
        // This smart-casts the action, and any other GuidedAction type throws ClassCastException
        // here.
        action as CloseButtonGuidedAction
        with(binding.closeButton) {
            val data = action.data as SurveyAttributes?
            background = if (data?.isFocused == true) {
                ContextCompat.getDrawable(context, R.drawable.shape_circle_focused)
            } else {
                ContextCompat.getDrawable(context, R.drawable.shape_circle)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): CloseButtonViewHolder {
            val binding = run {
                val inflater = LayoutInflater.from(parent.context)
                GuidedActionCloseButtonBinding.inflate(inflater, parent, false)
            }
            return CloseButtonViewHolder(binding)
        }
    }
}
