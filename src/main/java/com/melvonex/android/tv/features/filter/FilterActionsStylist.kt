/*
 * Supplies custom row views for the filter guided-step list by mapping each filter action class to
 * a view-type id and each id to a matching view holder. getItemViewType picks the id from the
 * action's class, onCreateViewHolder builds the holder for that id, and onBindViewHolder fills it.
 * Any action or id that is not matched falls back to the base stylist.
 */
package com.melvonex.android.tv.features.filter

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.features.filter.actions.ApplyFilterGuidedAction
import com.melvonex.android.tv.features.filter.actions.CheckBoxGuidedAction
import com.melvonex.android.tv.features.filter.actions.FilterTitleGuideAction
import com.melvonex.android.tv.features.filter.actions.HeaderGuidedAction
import com.melvonex.android.tv.features.filter.actions.LoadingGuideAction
import com.melvonex.android.tv.features.filter.viewholder.ApplyFilterViewHolder
import com.melvonex.android.tv.features.filter.viewholder.CheckBoxViewHolder
import com.melvonex.android.tv.features.filter.viewholder.FilterTitleViewHolder
import com.melvonex.android.tv.features.filter.viewholder.HeaderViewHolder
import com.melvonex.android.tv.features.filter.viewholder.LoadingViewHolder
import com.melvonex.android.tv.features.filter.viewholder.ResetFilterViewHolder
import com.garrinix.android.leanbacktrackselector.CustomSelectableGuidedActionStylist
import com.garrinix.android.leanbacktrackselector.subtitle.ResetFilterGuidedAction

/**
 * The context argument is accepted but not stored or used.
 */
class FilterActionsStylist(@Suppress("UNUSED_PARAMETER") context: Context?) : CustomSelectableGuidedActionStylist() {

    /**
     * Each id returned by getItemViewType must have a branch here, or that row falls back to the
     * base holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder.create(parent)
        VIEW_TYPE_CHECKBOX -> CheckBoxViewHolder.create(parent)
        VIEW_TYPE_APPLY -> ApplyFilterViewHolder.create(parent)
        VIEW_TYPE_RESET -> ResetFilterViewHolder.create(parent)
        VIEW_TYPE_LOADING -> LoadingViewHolder.create(parent)
        VIEW_TYPE_TITLE -> FilterTitleViewHolder.create(parent)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Loading and title rows return before calling super, so the base stylist never binds them.
     * Checkbox and header holders bind their own content first, then still get the base binding.
     */
    override fun onBindViewHolder(vh: ViewHolder, action: GuidedAction) {
        if (vh is LoadingViewHolder) {
            return
        }
        if (vh is FilterTitleViewHolder) {
            return
        }
        if (vh is CheckBoxViewHolder) {
            vh.bindAction(action)
        } else if (vh is HeaderViewHolder) {
            vh.bindAction(action)
        }
        super.onBindViewHolder(vh, action)
    }

    override fun getItemViewType(action: GuidedAction): Int {
        return when {
            action is LoadingGuideAction -> VIEW_TYPE_LOADING
            action is FilterTitleGuideAction -> VIEW_TYPE_TITLE
            action is CheckBoxGuidedAction -> VIEW_TYPE_CHECKBOX
            action is HeaderGuidedAction -> VIEW_TYPE_HEADER
            action is ApplyFilterGuidedAction -> VIEW_TYPE_APPLY
            action is ResetFilterGuidedAction -> VIEW_TYPE_RESET
            else -> super.getItemViewType(action)
        }
    }

    /**
     * These ids are what tie getItemViewType to onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_NONE = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_CHECKBOX = 2
        const val VIEW_TYPE_APPLY = 3
        const val VIEW_TYPE_RESET = 4
        const val VIEW_TYPE_LOADING = 5
        const val VIEW_TYPE_TITLE = 6
    }
}
