/*
 * Keeps one debug switch, the random-language toggle, as a boolean in a private SharedPreferences
 * file, opened afresh through getPrefs on each call, so callers need only a Context.
 */
package com.melvonex.shared.features.debug

import android.content.Context
import android.content.SharedPreferences

object DebugKeyValue {
    const val RANDOM_LANGUAGE_TOGGLE_KEY = "key_random_language_toggle"
    const val PREFS_NAME = "debug_prefs"

    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setRandomLanguageToggle(context: Context, active: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        getPrefs(context).edit().putBoolean(RANDOM_LANGUAGE_TOGGLE_KEY, active).apply()
    }

    fun isRandomLanguageToggle(context: Context): Boolean {
        return getPrefs(context).getBoolean(RANDOM_LANGUAGE_TOGGLE_KEY, false)
    }
}
