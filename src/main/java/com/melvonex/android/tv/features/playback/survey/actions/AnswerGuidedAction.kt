package com.melvonex.android.tv.features.playback.survey.actions

import android.content.Context
import com.garrinix.android.leanbacktrackselector.DataGuidedAction
import com.melvonex.android.tv.models.entities.MovieResponse

/**
 * One answer of the survey; its data is the answer, whose submit URL is called when picked.
 */
class AnswerGuidedAction : DataGuidedAction<MovieResponse.WatchAction.Survey.Answer>() {

    class Builder(context: Context) :
        DataGuidedAction.Factory.BuilderBase<Builder, MovieResponse.WatchAction.Survey.Answer>(context) {

        fun build(): AnswerGuidedAction = AnswerGuidedAction().also { applyTo(it) }
    }
}
