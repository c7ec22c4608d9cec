package com.melvonex.android.tv.features.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The backend chosen in the developer options: the ordinal of an EndpointType.Type.
 */
val endpointTypeKey: Preferences.Key<Int> = intPreferencesKey("endpoint_type")

/**
 * The base URL entered for the Custom endpoint.
 */
val customBaseUrlKey: Preferences.Key<String> = stringPreferencesKey("custom_base_url")
