/*
 * Builds the filter page's title row as a dedicated GuidedAction subclass that holds the builder's
 * values.
 */
package com.melvonex.android.tv.features.filter.actions

import android.content.Context
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.R

/**
 * The title row on top of the filter page.
 */
class FilterTitleGuideAction : GuidedAction() {
    class Builder(private val context: Context) : GuidedAction.BuilderBase<Builder>(context) {
        fun build(): FilterTitleGuideAction = FilterTitleGuideAction().also { action ->
            applyValues(action)
            // Falls back to the filter_title string only when the builder left the title null or
            // empty.
            if (action.title.isNullOrEmpty()) action.title = context.getString(R.string.filter_title)
            // Set after applyValues, so it overrides any focusable flag given to the builder, and
            // D-pad focus skips this row.
            action.isFocusable = false
        }
    }
}
