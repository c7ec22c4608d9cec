/*
 * Styles the subtitle settings list by giving header, option and reset rows their own view types,
 * building reset rows with a custom holder, and coloring titles from theme attributes.
 * onCreateView must run first, because it resolves the four colors that binding and check
 * animation read. getItemViewType picks a row's type, onCreateViewHolder builds the holder for it,
 * and onBindViewHolder and onAnimateItemChecked recolor titles by type and checked state.
 */
package com.garrinix.android.leanbacktrackselector.subtitle

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.garrinix.android.leanbacktrackselector.GuidedActionsStylistWithDivider
import com.garrinix.android.leanbacktrackselector.R
import kotlin.properties.Delegates

class SubtitleActionsStylist : GuidedActionsStylistWithDivider() {
    companion object {
        /**
         * Custom view type ids that getItemViewType returns and binding matches on.
         */
        const val headerViewType = 10
        const val optionViewType = 11
        const val resetViewType = 12
    }

    /**
     * Reading any of these before onCreateView assigns it throws. onCreateView sets all four,
     * from the fragment's themed context.
     */
    var headerTitleColor by Delegates.notNull<Int>()
    var checkedTitleColor by Delegates.notNull<Int>()
    var uncheckedTitleColor by Delegates.notNull<Int>()
    var filterTextColor by Delegates.notNull<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val context = inflater.context
        // Resolve the theme colors
        headerTitleColor = resolveThemeColor(context, R.attr.guidedActionHeaderColor)
        checkedTitleColor = resolveThemeColor(context, R.attr.guidedActionCheckedTitleColor)
        uncheckedTitleColor = resolveThemeColor(context, R.attr.guidedActionUnCheckedTitleColor)
        filterTextColor = resolveThemeColor(context, R.attr.guidedActionResetButtonTextColor)
        return super.onCreateView(inflater, container)
    }

    /**
     * Returns the raw data of the resolved attribute, which for a color is an ARGB int; passing
     * true follows references to the final value. If the attribute does not resolve, data stays at
     * zero.
     */
    fun resolveThemeColor(context: Context, @AttrRes attrResId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        return typedValue.data
    }

    /**
     * Base binding runs first so these title styles override it, while reset rows keep the text
     * their holder set.
     */
    override fun onBindViewHolder(vh: GuidedActionsStylist.ViewHolder, action: GuidedAction) {
        super.onBindViewHolder(vh, action)
        when (vh.itemViewType) {
            headerViewType -> applyHeaderStyle(vh)
            optionViewType -> applyCheckedTextColor(vh, action.isChecked)
        }
    }

    /**
     * Header and option rows pass base type 0, so they get the standard layout yet keep distinct
     * types for binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidedActionsStylist.ViewHolder {
        return when (viewType) {
            headerViewType, optionViewType -> super.onCreateViewHolder(parent, 0)
            resetViewType -> ResetSubtitleViewHolder.create(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Checks run in order, so the header and close ids win over check-set matching; for example,
     * an action in TEXT_SCALE_TYPE maps to optionViewType.
     */
    override fun getItemViewType(action: GuidedAction): Int {
        return when {
            action.id == SubtitleTrackSelectionFragment.HEADER_ID -> headerViewType
            action.id == SubtitleTrackSelectionFragment.CLOSE_ID -> resetViewType
            action.checkSetId == SubtitleTrackSelectionFragment.BACKGROUND_TYPE ||
                action.checkSetId == SubtitleTrackSelectionFragment.TEXT_COLOR_TYPE ||
                action.checkSetId == SubtitleTrackSelectionFragment.TEXT_SCALE_TYPE -> optionViewType
            else -> super.getItemViewType(action)
        }
    }

    /**
     * Recolors the title as the check state toggles, so the color follows the check without a
     * rebind.
     */
    override fun onAnimateItemChecked(vh: GuidedActionsStylist.ViewHolder, check: Boolean) {
        super.onAnimateItemChecked(vh, check)
        applyCheckedTextColor(vh, check)
    }

    fun applyHeaderStyle(holder: GuidedActionsStylist.ViewHolder) {
        holder.titleView?.apply {
            textSize = 18f
            setTextColor(headerTitleColor)
        }
    }

    fun applyCheckedTextColor(holder: GuidedActionsStylist.ViewHolder, checked: Boolean) {
        holder.titleView?.setTextColor(if (checked) checkedTitleColor else uncheckedTitleColor)
    }
}
