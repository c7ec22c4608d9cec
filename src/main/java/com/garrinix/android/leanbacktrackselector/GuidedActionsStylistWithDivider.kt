/*
 * Leanback stylist that draws one placeholder GuidedAction as a divider. An action with
 * DIVIDER_ACTION_ID gets DIVIDER_VIEW_TYPE, which maps to the divider layout; every other action
 * falls through to the superclass.
 */
package com.garrinix.android.leanbacktrackselector

import android.content.Context
import androidx.leanback.widget.GuidedAction

open class GuidedActionsStylistWithDivider : CustomSelectableGuidedActionStylist() {
    companion object {
        const val DIVIDER_VIEW_TYPE = 1
        const val DIVIDER_ACTION_ID = 100L

        /**
         * Has no title and cannot take focus, so it cannot be chosen. Any action with id 100
         * renders as a divider.
         */
        fun createDividerAction(context: Context) = GuidedAction.Builder(context)
            .id(DIVIDER_ACTION_ID)
            .title(null)
            .description(null)
            .focusable(false)
            .enabled(true)
            .build()
    }

    override fun onProvideItemLayoutId(viewType: Int): Int {
        return if (viewType == DIVIDER_VIEW_TYPE) {
            R.layout.guided_action_divider
        } else {
            super.onProvideItemLayoutId(viewType)
        }
    }

    override fun getItemViewType(action: GuidedAction): Int {
        return if (action.id == DIVIDER_ACTION_ID) {
            DIVIDER_VIEW_TYPE
        } else {
            super.getItemViewType(action)
        }
    }
}
