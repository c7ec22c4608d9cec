/*
 * Holds one survey answer string, along with a shared empty instance.
 */
package com.melvonex.android.domain.features.player.survey

data class SurveyAnswer(val answer: String) {
    companion object {
        val EMPTY: SurveyAnswer = SurveyAnswer("")

        /**
         * Returns the same EMPTY instance rather than building a new one.
         */
        val empty: SurveyAnswer
            get() = EMPTY
    }
}
