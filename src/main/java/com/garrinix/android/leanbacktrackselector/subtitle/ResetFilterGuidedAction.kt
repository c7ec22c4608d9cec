package com.garrinix.android.leanbacktrackselector.subtitle

import android.content.Context
import androidx.leanback.widget.GuidedAction
import com.garrinix.android.leanbacktrackselector.R

/**
 * The button that puts a selection page (filters) back to its defaults.
 */
class ResetFilterGuidedAction : GuidedAction() {
    class Builder(private val context: Context) : GuidedAction.BuilderBase<Builder>(context) {
        fun build(): ResetFilterGuidedAction = ResetFilterGuidedAction().also { action ->
            applyValues(action)
            if (action.title.isNullOrEmpty()) action.title = context.getString(R.string.filter_reset)
        }
    }
}
