/*
 * Builds a Leanback action whose two labels include surveyIndex and whose icon is chosen by that
 * index. surveyId is the same constant for every instance, so the public surveyIndex property is
 * what tells instances apart once one is clicked.
 */
package com.melvonex.android.tv.features.playback.glue

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import com.melvonex.android.tv.R

class SurveyDebugAction(val surveyIndex: Int, context: Context) :
    Action(
        surveyId,
        "Seek survey $surveyIndex",
        "Seek2 survey $surveyIndex",
        when (surveyIndex) {
            /**
             * Indices 0 to 4 each map to their own drawable, for example index 2 loads
             * baseline_looks_3_24.
             */
            0 -> ContextCompat.getDrawable(context, R.drawable.baseline_looks_one_24)

            1 -> ContextCompat.getDrawable(context, R.drawable.baseline_looks_two_24)

            2 -> ContextCompat.getDrawable(context, R.drawable.baseline_looks_3_24)

            3 -> ContextCompat.getDrawable(context, R.drawable.baseline_looks_4_24)

            4 -> ContextCompat.getDrawable(context, R.drawable.baseline_looks_5_24)

            else -> {
                // Any other index, negative or above 4, falls back to this single default icon.
                ContextCompat.getDrawable(context, R.drawable.ic_baseline_android_24)
            }
        },
    ) {
    companion object {
        const val surveyId = 11L
    }
}
