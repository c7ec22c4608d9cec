/*
 * Builds the loading row as a dedicated GuidedAction subclass that carries the builder's values.
 */
package com.melvonex.android.tv.features.filter.actions

import android.content.Context
import androidx.leanback.widget.GuidedAction

/**
 * A spinner row shown while the options load.
 */
class LoadingGuideAction : GuidedAction() {
    class Builder(private val context: Context) : GuidedAction.BuilderBase<Builder>(context) {
        fun build(): LoadingGuideAction = LoadingGuideAction().also { action ->
            applyValues(action)

            // Set after applyValues, so the spinner row never takes focus, whatever the builder
            // said.
            action.isFocusable = false
        }
    }
}
