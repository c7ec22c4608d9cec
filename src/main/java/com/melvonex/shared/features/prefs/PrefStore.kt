package com.melvonex.shared.features.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Typed reads and writes over one preferences DataStore. A store that cannot be read counts as
 * empty, so readers get their defaults instead of an error.
 */
abstract class PrefStore {
    abstract val dataStore: DataStore<Preferences>

    /**
     * Emits the stored value, or default while none is stored, and again on every change.
     */
    fun <T> observe(key: Preferences.Key<T>, default: T): Flow<T> =
        dataStore.data
            .catch { error ->
                if (error is IOException) {
                    Timber.e(error, "While reading preferences")
                    emit(emptyPreferences())
                } else {
                    throw error
                }
            }
            .map { preferences -> preferences[key] ?: default }
            .distinctUntilChanged()

    suspend fun <T> get(key: Preferences.Key<T>, default: T): T = observe(key, default).first()

    suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences -> preferences[key] = value }
    }

    suspend fun <T> remove(key: Preferences.Key<T>) {
        dataStore.edit { preferences -> preferences.remove(key) }
    }
}
