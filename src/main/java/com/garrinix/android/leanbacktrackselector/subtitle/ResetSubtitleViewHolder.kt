/*
 * Creates the view holder for the subtitle reset row: create inflates the reset button layout into
 * the parent and labels it with the default settings string, skipping the label if the text view
 * is absent. The private constructor makes create the only entry point.
 */
package com.garrinix.android.leanbacktrackselector.subtitle

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.GuidedActionsStylist
import com.melvonex.android.core.extensions.inflateLayout
import com.garrinix.android.leanbacktrackselector.R

class ResetSubtitleViewHolder private constructor(view: View) : GuidedActionsStylist.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): ResetSubtitleViewHolder {
            val view = parent.inflateLayout(R.layout.guided_action_reset_button)
            val vh = ResetSubtitleViewHolder(view)
            view.findViewById<TextView>(R.id.text_view_reset_button)?.text = view.context.getString(R.string.subtitle_default_settings)
            return vh
        }
    }
}
