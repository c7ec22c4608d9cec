package com.melvonex.android.tv.features.filter.actions

import android.content.Context
import androidx.leanback.widget.GuidedAction

/**
 * A filter with a list of options (its id is the filter's index); clicking it opens the options.
 */
class HeaderGuidedAction : GuidedAction() {
    class Builder(private val context: Context) : GuidedAction.BuilderBase<Builder>(context) {
        fun build(): HeaderGuidedAction = HeaderGuidedAction().also { action ->
            applyValues(action)
        }
    }
}
