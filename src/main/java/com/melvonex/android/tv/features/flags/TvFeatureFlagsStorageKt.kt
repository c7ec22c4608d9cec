/*
 * Declares the preferences DataStore and the key used by the flag storage: a Context delegate
 * named by flagsPreferencesName, and the boolean filter key.
 */
@file:JvmName("TvFeatureFlagsStorageKt")

package com.melvonex.android.tv.features.flags

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

const val flagsPreferencesName = "flags_preferences"
/**
 * The preferencesDataStore delegate keeps one instance per process for this file name.
 */
val Context.flagsStore: DataStore<Preferences> by preferencesDataStore(name = flagsPreferencesName)

val filterEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("is_filter_enabled")
