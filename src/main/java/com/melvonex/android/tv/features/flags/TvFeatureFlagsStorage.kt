/*
 * Saves and streams feature flags for the TV app through the preferences DataStore declared in
 * TvFeatureFlagsStorageKt. saveFlag sends each Flag kind to its writer, and observeFlag maps a
 * requested type to a Flow for that kind, so writes and reads meet on filterEnabledKey.
 */
package com.melvonex.android.tv.features.flags

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.melvonex.android.data.features.flags.FeatureFlagStorage
import com.melvonex.android.data.features.flags.Flag
import com.melvonex.shared.features.prefs.PrefStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

internal class TvFeatureFlagsStorage @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
) : PrefStore(), FeatureFlagStorage {
    /**
     * Given to PrefStore; it resolves to the Context delegate's store, so it is the same store
     * that storeFilter edits directly.
     */
    override val dataStore: DataStore<Preferences>
        get() = appContext.flagsStore

    override suspend fun saveFlag(flag: Flag) {
        when (flag) {
            is Flag.Filter -> storeFilter(flag)
        }
    }

    /**
     * flowOf emits the type once, so transformLatest never cancels anything, and the result is the
     * matching loader's Flow.
     */
    override suspend fun observeFlag(types: Flag.Types): Flow<Flag> = flowOf(types).transformLatest {
        when (it) {
            Flag.Types.FILTER -> emitAll(loadFilter())
        }
    }

    /**
     * Passes false to PrefStore.observe alongside the key, and wraps each emitted boolean in
     * Flag.Filter.
     */
    private fun loadFilter(): Flow<Flag.Filter> = observe(filterEnabledKey, false).map {
        Flag.Filter(it)
    }

    private suspend fun storeFilter(flag: Flag.Filter) {
        // Any Exception is logged and swallowed, so saveFlag callers never learn that a write
        // failed.
        try {
            appContext.flagsStore.edit {
                it[filterEnabledKey] = flag.isEnabled
            }
        } catch (e: Exception) {
            Timber.e(e, "While storing filter state")
        }
    }
}
