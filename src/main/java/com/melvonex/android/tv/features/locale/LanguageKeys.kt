package com.melvonex.android.tv.features.locale

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The language chosen for the app (by the user, or taken from the server); unset until then.
 */
fun languageKey(): Preferences.Key<String> = stringPreferencesKey("app_language")

/**
 * The last language the server suggested.
 */
fun remoteLanguageKey(): Preferences.Key<String> = stringPreferencesKey("remote_language")
