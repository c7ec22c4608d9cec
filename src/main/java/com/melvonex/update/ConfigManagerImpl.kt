/*
 * Stores a remote AppConfig in a Preferences DataStore and exposes the stored values as flows.
 * processConfig splits the config across several keys, and each helper runs its own edit. The AFCN
 * value is written only when none is stored yet; every other value is overwritten on each call.
 * getConfigs wraps one mapped flow per key in DefaultStoredConfigs.
 */
package com.melvonex.update

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.melvonex.update.models.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Owns no state of its own; the injected DataStore holds everything, so several instances over the
 * same store see the same values.
 */
internal class ConfigManagerImpl(
    private val dataStore: DataStore<Preferences>,
) : ConfigManager {

    /**
     * Same effect as calling processConfig directly.
     */
    override suspend fun saveConfig(appConfig: AppConfig) = processConfig(appConfig)

    /**
     * Delegates to getConfigs, so each call builds a new set of flows over the same data.
     */
    override fun getStoredConfigs(): StoredConfigs = getConfigs()

    /**
     * Each helper below commits its own edit, so the writes do not form one transaction; if a
     * later step throws, the earlier steps stay committed. After the helpers run, the whole config
     * is also stored as text under appConfigKey.
     */
    override suspend fun processConfig(appConfig: AppConfig) {
        // This must run before any other write that depends on a stored AFCN, because it only
        // fills an empty slot.
        updateAfcn(appConfig)
        updateTrackingInfo(appConfig)
        updateTrackerAbTest(appConfig)
        updateRemoteFeatureFlags(appConfig)
        updateUrls(appConfig)
        // Keep the whole config in its string form as well
        dataStore.edit { prefs ->
            prefs[appConfigKey()] = appConfig.toString()
        }
    }

    /**
     * Every flow maps the shared data flow and yields null while its key is absent. Because map
     * sees every change to the store, a collector receives a new value whenever any key changes,
     * even if its own key did not.
     */
    override fun getConfigs(): StoredConfigs {
        return DefaultStoredConfigs(
            dataStore.data.map { preferences ->
                preferences[afcnKey()]
            },
            dataStore.data.map { preferences ->
                preferences[userId()]
            },
            dataStore.data.map { preferences ->
                preferences[userAgent()]
            },
            dataStore.data.map { preferences ->
                preferences[token1()]
            },
            dataStore.data.map { preferences ->
                preferences[trackingEnabled()]
            },
            dataStore.data.map { preferences ->
                preferences[disableAds()]
            },
            dataStore.data.map { preferences ->
                preferences[disableManualUpdate()]
            },
            dataStore.data.map { preferences ->
                preferences[disable4kPremiumCheck()]
            },
            dataStore.data.map { preferences ->
                preferences[disablePlexDefault()]
            },
            dataStore.data.map { preferences ->
                preferences[sampleRate()]
            },
            dataStore.data.map { preferences ->
                preferences[trackerAbTestValue()]
            },
            dataStore.data.map { preferences ->
                preferences[jsonUrl()]
            },
            dataStore.data.map { preferences ->
                preferences[abTestId()]
            },
            dataStore.data.map { preferences ->
                preferences[disableManualBackup()]
            },
            dataStore.data.map { preferences ->
                preferences[autoSessionThresholdSec()]
            },
            dataStore.data.map { preferences ->
                preferences[ipInfo()]
            },
            dataStore.data.map { preferences ->
                preferences[blocked()]
            },
            dataStore.data.map { preferences ->
                preferences[forcePremium()]
            },
            dataStore.data.map { preferences ->
                preferences[forceVip()]
            },
            dataStore.data.map { preferences ->
                preferences[deviceKeyHash()]
            },
        )
    }

    private suspend fun updateAfcn(appConfig: AppConfig) {
        // first() takes the current snapshot, so the check sees the value as it is at this moment.
        val currentAfcn = dataStore.data.map { it[afcnKey()] }.first()
        // Only update if AFCN is not set
        if (currentAfcn.isNullOrEmpty()) {
            // An empty string counts as unset, so a stored "" is replaced just like a missing
            // value.
            dataStore.edit { prefs ->
                prefs[afcnKey()] = appConfig.settings().afcn()
            }
        }
    }

    private suspend fun updateRemoteFeatureFlags(appConfig: AppConfig) {
        // All five flags are committed together in one edit, so a reader never sees a mix of old
        // and new flags.
        dataStore.edit { prefs ->
            prefs[disableAds()] = appConfig.settings().adsDisabled()
            prefs[disableManualUpdate()] = appConfig.settings().featureFlags().manualUpdate().value()
            prefs[disable4kPremiumCheck()] = appConfig.settings().featureFlags().premiumCheck4k().value()
            prefs[disablePlexDefault()] = appConfig.settings().featureFlags().plexDefault().value()
            prefs[disableManualBackup()] = appConfig.settings().featureFlags().manualBackup().value()
        }
    }

    private suspend fun updateTrackerAbTest(appConfig: AppConfig) {
        dataStore.edit { prefs ->
            prefs[trackerAbTestValue()] = appConfig.trackerAbTest().variant()
        }
    }

    private suspend fun updateTrackingInfo(appConfig: AppConfig) {
        dataStore.edit { prefs ->
            prefs[userAgent()] = appConfig.settings().trackingInfo().userAgentEnabled()
            prefs[token1()] = appConfig.settings().trackingInfo().tokenEnabled()
            // Comparing with true stores false when enabled() is null, so this key always gets a
            // definite Boolean.
            prefs[trackingEnabled()] = appConfig.settings().trackingInfo().enabled() == true
        }
    }

    private suspend fun updateUrls(appConfig: AppConfig) {
        // Overwritten on every call, so the stored URL always follows the latest config.
        dataStore.edit { prefs ->
            prefs[jsonUrl()] = appConfig.settings().urls().configJsonUrl()
        }
    }
}
