/*
 * Renders a survey title row: create inflates the title layout without attaching it, and bind
 * writes the GuidedAction's title into the text view, so the holder can be reused for any action
 * passed to bind.
 */
package com.melvonex.android.tv.features.playback.survey.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.melvonex.android.tv.databinding.GuidedActionTitleBinding

@StabilityInferred(parameters = 0)
class TitleViewHolder(val binding: GuidedActionTitleBinding) :
    GuidedActionsStylist.ViewHolder(binding.root) {

    fun bind(action: GuidedAction) {
        binding.titleText.text = action.title
    }

    companion object {
        fun create(parent: ViewGroup): TitleViewHolder {
            val binding = run {
                val inflater = LayoutInflater.from(parent.context)
                GuidedActionTitleBinding.inflate(inflater, parent, false)
            }
            return TitleViewHolder(binding)
        }
    }
}
