package com.melvonex.shared.features.player.survey

import android.content.Context
import androidx.core.content.edit

object SurveyDebug {

    /**
     * Checks whether the debug drawer option to show the survey at second 5 is on.
     *
     * Defaults to `true` unless toggled off in the drawer.
     */
    fun isSurveyEnabled(context: Context): Boolean {
        // A missing key reads as true, so the survey stays on until the drawer stores false.
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_SHOW_SURVEY_AT_SECOND5, true)
    }

    /**
     * Persists the toggle state coming from the debug drawer.
     */
    fun setSurveyEnabled(context: Context, enabled: Boolean) {
        // The core-ktx edit block applies asynchronously unless commit is requested.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit { putBoolean(KEY_SHOW_SURVEY_AT_SECOND5, enabled) }
    }

    /**
     * Renaming these orphans stored toggles, which then fall back to true.
     */
    const val PREFS_NAME = "DebugDrawer_Survey"
    const val KEY_SHOW_SURVEY_AT_SECOND5 = "showSurveyAtSecond5"
}
