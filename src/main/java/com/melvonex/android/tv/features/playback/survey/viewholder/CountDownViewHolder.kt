/*
 * Shows a survey countdown row: a title plus a circular progress bar whose fill and colour follow
 * the seconds remaining. bind reads a SurveyPresenter.CountDown from the action's data and passes
 * it to updateProgress. updateProgress can also be called on its own for each tick without
 * rebinding.
 */
package com.melvonex.android.tv.features.playback.survey.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.melvonex.android.tv.R
import com.melvonex.android.tv.databinding.GuidedActionCountdownBinding
import com.melvonex.android.tv.features.playback.survey.actions.CountdownGuideAction
import com.melvonex.shared.features.player.survey.SurveyPresenter

@StabilityInferred(parameters = 0)
class CountDownViewHolder(val binding: GuidedActionCountdownBinding) :
    GuidedActionsStylist.ViewHolder(binding.root) {

    // Green above 50 percent, yellow from 30 to 50 percent, red below
    fun pickProgressDrawable(currentProgress:Long,timeoutDuration: Long,context: Context): Drawable? {
        // This is an integer percentage of time left, truncated; for example, 7 of 20 seconds
        // gives 35 (yellow) and 59 of 200 gives 29 (red). timeoutDuration must be non-zero, or the
        // division throws.
        val progress = currentProgress * 100 / timeoutDuration
        return when {
            progress > 50 -> ContextCompat.getDrawable(context, R.drawable.circle_progressbar_green)
            progress in 30..50 ->
                ContextCompat.getDrawable(context, R.drawable.circle_progressbar_yellow)

            else -> ContextCompat.getDrawable(context, R.drawable.circle_progressbar_red)
        }
    }

    fun bind(action: GuidedAction) {
        action as CountdownGuideAction
        // Null data throws IllegalArgumentException; a value that is not a CountDown throws
        // ClassCastException.
        val countDown = requireNotNull(action.data) as SurveyPresenter.CountDown
        val timeoutDuration = countDown.totalSeconds
        val currentProgress = countDown.remainingSeconds
        binding.countdownTitle.text = action.title
        updateProgress(currentProgress, timeoutDuration)
    }

    fun updateProgress(currentProgress: Long, timeoutDuration: Long) {
        with(binding.progressBar) {
            val drawable = pickProgressDrawable(currentProgress,timeoutDuration, context)
            // The same drawable is set for both modes, so the colour holds whether or not the bar
            // is indeterminate.
            progressDrawable = drawable
            indeterminateDrawable = drawable
            max = timeoutDuration.toInt()
            // max is set before progress because ProgressBar clamps progress to its current max.
            progress = currentProgress.toInt()
        }
    }

    companion object {
        fun create(parent: ViewGroup): CountDownViewHolder {
            val binding = run {
                val inflater = LayoutInflater.from(parent.context)
                GuidedActionCountdownBinding.inflate(inflater, parent, false)
            }
            return CountDownViewHolder(binding)
        }
    }
}
