/*
 * Contract for turning UiFilters into the ordered guided actions shown.
 */
package com.melvonex.android.tv.features.filter

import androidx.leanback.widget.GuidedAction
import com.melvonex.shared.features.filter.UiFilters

interface FilterGuidedActionsFormatter {
    fun format(filters: UiFilters): List<GuidedAction>
}
