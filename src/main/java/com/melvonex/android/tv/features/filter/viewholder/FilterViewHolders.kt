package com.melvonex.android.tv.features.filter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.melvonex.android.tv.R

private fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * Row of a list filter: its name and chosen option, with a chevron to its options.
 */
class HeaderViewHolder private constructor(view: View) : GuidedActionsStylist.ViewHolder(view) {
    fun bindAction(action: GuidedAction) {
        itemView.findViewById<View>(R.id.guidedactions_item_chevron)?.visibility = View.VISIBLE
        itemView.isEnabled = action.isEnabled
    }

    companion object {
        fun create(parent: ViewGroup) = HeaderViewHolder(parent.inflate(R.layout.guided_action_filter_header))
    }
}

/**
 * Row of an on/off filter: its name and a check box showing whether it is on.
 */
class CheckBoxViewHolder private constructor(view: View) : GuidedActionsStylist.ViewHolder(view) {
    fun bindAction(action: GuidedAction) {
        itemView.findViewById<CheckBox>(R.id.filter_check_box)?.isChecked = action.isChecked
    }

    companion object {
        fun create(parent: ViewGroup) = CheckBoxViewHolder(parent.inflate(R.layout.guided_action_filter_checkbox))
    }
}

/**
 * The apply button row.
 */
class ApplyFilterViewHolder private constructor(view: View) : GuidedActionsStylist.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) = ApplyFilterViewHolder(parent.inflate(R.layout.guided_action_filter_button))
    }
}

/**
 * The reset button row.
 */
class ResetFilterViewHolder private constructor(view: View) : GuidedActionsStylist.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) = ResetFilterViewHolder(parent.inflate(R.layout.guided_action_filter_button))
    }
}

/**
 * A spinner row shown while options load.
 */
class LoadingViewHolder private constructor(view: View) : GuidedActionsStylist.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) = LoadingViewHolder(parent.inflate(R.layout.guided_action_filter_loading))
    }
}

/**
 * The page title row ("Filters"); it never takes focus.
 */
class FilterTitleViewHolder private constructor(view: View) : GuidedActionsStylist.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) = FilterTitleViewHolder(parent.inflate(R.layout.guided_action_filter_title))
    }
}
