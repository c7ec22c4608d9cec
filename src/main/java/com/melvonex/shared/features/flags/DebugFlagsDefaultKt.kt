/*
 * Declares the debug_feature_flags preferences DataStore on Context and exposes it to other files
 * through dataStoreFor.
 */
package com.melvonex.shared.features.flags

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * As a top-level delegate, it creates one instance per process.
 */
private val Context.debugFeatureFlagsStore by preferencesDataStore(name = "debug_feature_flags")

fun Context.dataStoreFor(): DataStore<Preferences> = debugFeatureFlagsStore
