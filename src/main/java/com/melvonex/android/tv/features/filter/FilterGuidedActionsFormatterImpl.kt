/*
 * Builds the rows of the filter screen from UiFilters. The order is a title row, then one row per
 * parent filter, then an apply row, and a reset row only when some filter differs from its
 * default. A single-option checkbox filter becomes a checkbox row, and any other filter becomes a
 * header row showing its current choice. Each filter row's id is that filter's index in
 * parentFilters.
 */
package com.melvonex.android.tv.features.filter

import android.content.Context
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.filter.actions.ApplyFilterGuidedAction
import com.melvonex.android.tv.features.filter.actions.CheckBoxGuidedAction
import com.melvonex.android.tv.features.filter.actions.FilterTitleGuideAction
import com.melvonex.android.tv.features.filter.actions.HeaderGuidedAction
import com.melvonex.shared.features.filter.UiFilter
import com.melvonex.shared.features.filter.UiFilters
import com.garrinix.android.leanbacktrackselector.subtitle.ResetFilterGuidedAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FilterGuidedActionsFormatterImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : FilterGuidedActionsFormatter {

    override fun format(filters: UiFilters): List<GuidedAction> {
        val actions = mutableListOf<GuidedAction>()
        actions += createTitleAction()
        // Example: a checked checkbox at index 0 and a header at index 1 produce title, checkbox
        // (id 0), header (id 1), apply and reset.
        for ((i, filter) in filters.parentFilters.withIndex()) {
            if (filter.visualType == UiFilter.VisualType.CHECKBOX) {
                // Only the first option is shown, and first() throws if options is empty.
                actions += createCheckBoxAction(i, filter.options.first())
            } else {
                actions += createHeaderAction(i, filter)
            }
        }
        actions += createApplyAction()
        val hasChangedFilters = hasChangedFilters(filters)
        if (hasChangedFilters) {
            actions += createResetAction()
        }
        return actions
    }

    private fun createTitleAction(): FilterTitleGuideAction {
        return FilterTitleGuideAction.Builder(context).build()
    }

    private fun createHeaderAction(index: Int, filter: UiFilter): HeaderGuidedAction {
        // The selected option title may be null, which is passed to the string format as is.
        val title = context.getString(
            R.string.guide_action_header,
            filter.title,
            filter.selectedOption?.title,
        )
        return HeaderGuidedAction.Builder(context)
            .title(title)
            .id(index.toLong())
            .build()
    }

    private fun createCheckBoxAction(index: Int, filterItem: UiFilter.Option): CheckBoxGuidedAction {
        return CheckBoxGuidedAction.Builder(context)
            .title(filterItem.title)
            .id(index.toLong())
            .checked(filterItem.isChecked)
            .build()
    }

    private fun createApplyAction(): ApplyFilterGuidedAction {
        return ApplyFilterGuidedAction.Builder(context)
            .build()
    }

    private fun createResetAction(): ResetFilterGuidedAction {
        return ResetFilterGuidedAction.Builder(context)
            .build()
    }

    /**
     * A filter counts as changed when its checkbox is checked or its selected option is not the
     * first option. indexOf returns -1 when selectedOption is null or not in the list, so that
     * case also counts as changed.
     */
    private fun hasChangedFilters(filters: UiFilters): Boolean {
        for (filter in filters.parentFilters) {
            if (filter.visualType == UiFilter.VisualType.CHECKBOX) {
                if (filter.options.first().isChecked) {
                    return true
                }
            } else {
                if (filter.options.indexOf(filter.selectedOption) != 0) {
                    return true
                }
            }
        }
        return false
    }
}
