/*
 * Builds the filter page's apply row as a distinct GuidedAction subclass, so type checks can tell
 * it apart from the other rows.
 */
package com.melvonex.android.tv.features.filter.actions

import android.content.Context
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.R

/**
 * The button that applies the chosen filters.
 */
class ApplyFilterGuidedAction : GuidedAction() {
    class Builder(private val context: Context) : GuidedAction.BuilderBase<Builder>(context) {
        fun build(): ApplyFilterGuidedAction = ApplyFilterGuidedAction().also { action ->
            applyValues(action)
            // A title set on the builder wins; only a null or empty title falls back to the
            // filter_apply string.
            if (action.title.isNullOrEmpty()) action.title = context.getString(R.string.filter_apply)
        }
    }
}
