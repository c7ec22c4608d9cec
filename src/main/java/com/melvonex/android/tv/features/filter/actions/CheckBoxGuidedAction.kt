package com.melvonex.android.tv.features.filter.actions

import android.content.Context
import androidx.leanback.widget.GuidedAction

/**
 * A filter that is on or off (its id is the filter's index); the row shows a check box.
 */
class CheckBoxGuidedAction : GuidedAction() {
    class Builder(private val context: Context) : GuidedAction.BuilderBase<Builder>(context) {
        fun build(): CheckBoxGuidedAction = CheckBoxGuidedAction().also { action ->
            applyValues(action)
        }
    }
}
