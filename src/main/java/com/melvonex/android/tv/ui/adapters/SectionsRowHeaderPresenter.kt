/*
 * Renders the header of each browse row as a custom inflated layout whose label shows the row's
 * header name, and restyles that label as the header's select level changes. Binding only sets the
 * text and focusability, while color and width are applied separately in onSelectLevelChanged.
 */
package com.melvonex.android.tv.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import com.melvonex.android.tv.R

class SectionsRowHeaderPresenter : RowHeaderPresenter() {

    override fun onCreateViewHolder(viewGroup: ViewGroup): ViewHolder {
        val layout = LayoutInflater.from(viewGroup.context).inflate(R.layout.custom_header_item_layout, null)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // A non-Row item or a row without a header item leaves the label empty rather than
        // failing.
        val row = item as? Row
        val headerItem = row?.headerItem
        val layout = viewHolder.view
        layout.isFocusable = true
        layout.isFocusableInTouchMode = true
        val textView = layout.findViewById<View>(R.id.header_label) as? TextView
        textView?.text = headerItem?.name.orEmpty()
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {

    }

    override fun onSelectLevelChanged(holder: ViewHolder) {
        val layout = holder.view
        val textView = layout.findViewById<View>(R.id.header_label) as? TextView
        // Only a select level of exactly 1f gets the selected color and the wider max width; any
        // partial level during the transition keeps the unselected style.
        if (holder.selectLevel == 1f) {
            textView?.setTextColor(ContextCompat.getColor(layout.context, R.color.header_row_color_selected))
            textView?.maxWidth = layout.context.resources.getDimensionPixelSize(R.dimen.headers_title_max_width_selected)
        } else {
            textView?.setTextColor(ContextCompat.getColor(layout.context, R.color.header_row_color_not_selected))
            textView?.maxWidth = layout.context.resources.getDimensionPixelSize(R.dimen.headers_title_max_width)
        }
    }
}
