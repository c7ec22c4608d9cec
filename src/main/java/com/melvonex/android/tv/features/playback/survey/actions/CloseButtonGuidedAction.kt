/*
 * A separate action class lets SurveyActionsStylist give the close button its own layout; the
 * action's data is a SurveyAttributes.
 */
package com.melvonex.android.tv.features.playback.survey.actions

import android.content.Context
import com.garrinix.android.leanbacktrackselector.DataGuidedAction
import com.melvonex.android.tv.features.playback.survey.SurveyAttributes

/**
 * The round close button at the top of the survey.
 */
class CloseButtonGuidedAction : DataGuidedAction<SurveyAttributes>() {

    class Builder(context: Context) :
        DataGuidedAction.Factory.BuilderBase<Builder, SurveyAttributes>(context) {

        /**
         * Each build makes a new action and applies the builder's settings to it.
         */
        fun build(): CloseButtonGuidedAction =
            CloseButtonGuidedAction().also { applyTo(it) }
    }
}
