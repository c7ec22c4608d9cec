/*
 * Builds one checkable guided action per option of a UiFilter, using the application context.
 */
package com.melvonex.android.tv.features.filter.child

import android.content.Context

import androidx.leanback.widget.GuidedAction

import com.melvonex.shared.features.filter.UiFilter

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ChildFilterActionFormatterImpl @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
) : ChildFilterActionFormatter {
    override fun format(uiFilter: UiFilter): List<GuidedAction> {
        // Each id is the option's list index, so a chosen id maps back to uiFilter.options; the
        // shared check set id makes the options mutually exclusive.
        val options = uiFilter.options.mapIndexed { index, option ->
            GuidedAction.Builder(appContext)
                .id(index.toLong())
                .title(option.title)
                .checkSetId(1)
                .description(option.description)
                .build()
        }

        return options
    }
}
