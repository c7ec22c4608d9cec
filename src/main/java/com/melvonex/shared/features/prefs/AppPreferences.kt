package com.melvonex.shared.features.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * DataStore allows one active instance per file, which this single delegate ensures.
 */
private val Context.appPreferencesStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

/**
 * The app's own settings: language, endpoint and the last config received.
 */
@Singleton
class AppPreferences @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : PrefStore() {
    override val dataStore: DataStore<Preferences>
        get() = context.appPreferencesStore
}
