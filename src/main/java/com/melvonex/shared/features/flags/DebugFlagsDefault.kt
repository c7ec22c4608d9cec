/*
 * Keeps debug flags as boolean preferences in a DataStore, with one key per flag built from the
 * flag's name. Reads go through observe, which treats a missing key as false, and observeState and
 * isEnabledNow both build on it. Writes go through dataStore.edit, which runs each change as one
 * atomic read-modify-write.
 */
package com.melvonex.shared.features.flags

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.melvonex.android.domain.features.flags.DebugFlag
import com.melvonex.android.domain.features.flags.DebugFlagState
import com.melvonex.android.domain.features.flags.DebugFlags
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** DataStore-backed implementation of [DebugFlags]. */
class DebugFlagsDefault @Inject constructor(
    @ApplicationContext private val context: Context,
) : DebugFlags {

    /**
     * Emits again whenever any key in the store changes, not only this flag's key.
     */
    override fun observe(flag: DebugFlag): Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[flag.key] ?: false
    }

    override suspend fun setFlag(flag: DebugFlag, value: Boolean) {
        dataStore.edit { prefs ->
            prefs[flag.key] = value
        }
    }

    // Flips the stored value; a missing value counts as false.
    suspend fun toggle(flag: DebugFlag) {
        dataStore.edit { prefs ->
            val current = prefs[flag.key] ?: false
            // Reading and writing inside one edit block means two toggles running at once cannot
            // lose an update.
            prefs[flag.key] = !current
        }
    }

    override fun observeState(flag: DebugFlag): Flow<DebugFlagState> = observe(flag).map { enabled ->
        DebugFlagState(debugFlag = flag, isEnabled = enabled)
    }

    /**
     * Forgets the stored value, so the flag reads as disabled again.
     */
    override suspend fun resetFlag(flag: DebugFlag) {
        dataStore.edit { prefs ->
            prefs.remove(flag.key)
        }
    }

    /**
     * Blocks the calling thread until the store yields its first snapshot.
     */
    override fun isEnabledNow(flag: DebugFlag): Boolean = runBlocking {
        observe(flag).first() == true
    }

    /**
     * Looked up on each access, but dataStoreFor hands back the same DataStore instance every
     * time.
     */
    private val dataStore: DataStore<Preferences>
        get() = context.dataStoreFor()

    /**
     * The key is the flag's name, so renaming a flag leaves its stored value behind under the old
     * key.
     */
    private val DebugFlag.key
        get() = booleanPreferencesKey(name)
}
