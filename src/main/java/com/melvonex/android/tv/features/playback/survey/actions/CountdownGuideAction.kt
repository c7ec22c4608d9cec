package com.melvonex.android.tv.features.playback.survey.actions

import android.content.Context
import com.garrinix.android.leanbacktrackselector.DataGuidedAction
import com.melvonex.android.tv.R
import com.melvonex.shared.features.player.survey.SurveyPresenter

/**
 * The ring that counts down the seconds left to answer; its data is the current [SurveyPresenter.CountDown].
 */
class CountdownGuideAction : DataGuidedAction<SurveyPresenter.CountDown>() {

    class Builder(context: Context) :
        DataGuidedAction.Factory.BuilderBase<Builder, SurveyPresenter.CountDown>(context) {

        fun build(): CountdownGuideAction = CountdownGuideAction().also { applyTo(it) }
    }

    companion object {
        /** The id the survey looks the countdown row up by. */
        const val COUNT_DOWN_ACTION_ID = 100L

        /**
         * A countdown row for [countDown]; before the countdown starts (-1) the title is empty.
         */
        fun create(context: Context, countDown: SurveyPresenter.CountDown): CountdownGuideAction {
            val title = countDown.remainingSeconds
                .takeIf { it >= 0 }
                ?.let { context.getString(R.string.remaining_seconds_survey, it) }
                .orEmpty()
            return Builder(context)
                .id(COUNT_DOWN_ACTION_ID)
                .title(title)
                .focusable(false)
                .data(countDown)
                .build()
        }
    }
}
