package com.melvonex.android.tv.features.playback.survey.actions

import android.content.Context
import androidx.leanback.widget.GuidedAction

/**
 * The survey's question, shown as a plain line of text.
 */
class TitleGuidedAction : GuidedAction() {

    class Builder(context: Context) : GuidedAction.BuilderBase<Builder>(context) {

        fun build(): TitleGuidedAction = TitleGuidedAction().also { applyValues(it) }
    }
}
