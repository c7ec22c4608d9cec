/*
 * Picks a layout for each survey action in three linked steps: getItemViewType maps each survey
 * action class to a view type, onCreateViewHolder turns that type into the matching holder, and
 * onBindViewHolder binds the stock parts before the holder binds the action. Class, type and
 * holder must stay paired across all three.
 */
package com.melvonex.android.tv.features.playback.survey

import android.view.ViewGroup
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.melvonex.android.tv.features.playback.survey.actions.AnswerGuidedAction
import com.melvonex.android.tv.features.playback.survey.actions.CloseButtonGuidedAction
import com.melvonex.android.tv.features.playback.survey.actions.CountdownGuideAction
import com.melvonex.android.tv.features.playback.survey.actions.TitleGuidedAction
import com.melvonex.android.tv.features.playback.survey.viewholder.AnswerViewHolder
import com.melvonex.android.tv.features.playback.survey.viewholder.CloseButtonViewHolder
import com.melvonex.android.tv.features.playback.survey.viewholder.CountDownViewHolder
import com.melvonex.android.tv.features.playback.survey.viewholder.TitleViewHolder

/**
 * Draws each survey row with its own layout: close button, countdown ring, question and answers.
 * Other actions keep the stock look.
 */
class SurveyActionsStylist : GuidedActionsStylist() {

    /**
     * Any other action keeps the stock type, and so gets the stock holder.
     */
    override fun getItemViewType(action: GuidedAction): Int = when (action) {
        is CloseButtonGuidedAction -> CLOSE_VIEW_TYPE
        is CountdownGuideAction -> COUNTDOWN_VIEW_TYPE
        is TitleGuidedAction -> TITLE_VIEW_TYPE
        is AnswerGuidedAction -> ANSWER_VIEW_TYPE
        else -> super.getItemViewType(action)
    }

    /**
     * For example, a CountdownGuideAction gets 22 above and so gets a CountDownViewHolder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        CLOSE_VIEW_TYPE -> CloseButtonViewHolder.create(parent)
        COUNTDOWN_VIEW_TYPE -> CountDownViewHolder.create(parent)
        TITLE_VIEW_TYPE -> TitleViewHolder.create(parent)
        ANSWER_VIEW_TYPE -> AnswerViewHolder.create(parent)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(vh: ViewHolder, action: GuidedAction) {
        // The survey holder binds after the stock binding, so its settings are the last applied.
        super.onBindViewHolder(vh, action)
        // Holders built by the stock stylist match no branch and keep only the stock binding.
        when (vh) {
            is CloseButtonViewHolder -> vh.bind(action)
            is CountDownViewHolder -> vh.bind(action)
            is TitleViewHolder -> vh.bind(action)
            is AnswerViewHolder -> vh.bind(action)
        }
    }

    companion object {
        /** Distinct from the stock view type 0. */
        const val CLOSE_VIEW_TYPE = 21
        /**
         * Each value must differ from the others, or two actions would share one layout.
         */
        const val COUNTDOWN_VIEW_TYPE = 22
        const val TITLE_VIEW_TYPE = 23
        const val ANSWER_VIEW_TYPE = 24
    }
}
