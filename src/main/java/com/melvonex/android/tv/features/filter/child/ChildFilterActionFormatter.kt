/*
 * Turns one UiFilter into the Leanback guided actions that list its options.
 */
package com.melvonex.android.tv.features.filter.child

import androidx.leanback.widget.GuidedAction

import com.melvonex.shared.features.filter.UiFilter

interface ChildFilterActionFormatter {
    fun format(uiFilter: UiFilter): List<GuidedAction>
}
