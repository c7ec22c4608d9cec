/*
 * Each function returns a new DataStore preferences key. Keys compare by name, so every call
 * addresses the same stored entry. A key's value type fixes how its entry is read and written, so
 * the entry must always be saved and read through a key of the same type.
 */
package com.melvonex.update

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Keys under which ConfigManagerImpl keeps the parts of the remote config that the app reads
// back before (or without) a fresh fetch. All live in the app's preferences store.

internal fun afcnKey(): Preferences.Key<String> = stringPreferencesKey("config_afcn")

internal fun userId(): Preferences.Key<String> = stringPreferencesKey("config_user_id")

/**
 * Despite the function's name, this key holds a Boolean, stored under config_tracking_user_agent.
 */
internal fun userAgent(): Preferences.Key<Boolean> = booleanPreferencesKey("config_tracking_user_agent")

internal fun token1(): Preferences.Key<Boolean> = booleanPreferencesKey("config_tracking_token")

internal fun trackingEnabled(): Preferences.Key<Boolean> = booleanPreferencesKey("config_tracking_enabled")

/**
 * The boolean keys from here on have no default of their own. An absent entry reads as whatever
 * default the caller passes to PrefStore.get or observe.
 */
internal fun disableAds(): Preferences.Key<Boolean> = booleanPreferencesKey("config_disable_ads")

internal fun disableManualUpdate(): Preferences.Key<Boolean> =
    booleanPreferencesKey("config_disable_manual_update")

internal fun disable4kPremiumCheck(): Preferences.Key<Boolean> =
    booleanPreferencesKey("config_disable_4k_premium_check")

internal fun disablePlexDefault(): Preferences.Key<Boolean> =
    booleanPreferencesKey("config_disable_plex_default")

/**
 * The key is typed Float, so PrefStore.save accepts only a Float value for it.
 */
internal fun sampleRate(): Preferences.Key<Float> = floatPreferencesKey("config_sample_rate")

internal fun trackerAbTestValue(): Preferences.Key<String> = stringPreferencesKey("config_tracker_ab_test")

internal fun jsonUrl(): Preferences.Key<String> = stringPreferencesKey("config_json_url")

internal fun abTestId(): Preferences.Key<String> = stringPreferencesKey("config_ab_test_id")

internal fun disableManualBackup(): Preferences.Key<Boolean> =
    booleanPreferencesKey("config_disable_manual_backup")

/**
 * The key is typed Long, so save for this key takes a Long, not an Int.
 */
internal fun autoSessionThresholdSec(): Preferences.Key<Long> =
    longPreferencesKey("config_auto_session_threshold_sec")

internal fun ipInfo(): Preferences.Key<String> = stringPreferencesKey("config_ip_info")

internal fun blocked(): Preferences.Key<Boolean> = booleanPreferencesKey("config_blocked")

internal fun forcePremium(): Preferences.Key<Boolean> = booleanPreferencesKey("config_force_premium")

internal fun forceVip(): Preferences.Key<Boolean> = booleanPreferencesKey("config_force_vip")

/**
 * Like the other string keys, this entry reads as the caller's default until a value is saved.
 */
internal fun deviceKeyHash(): Preferences.Key<String> = stringPreferencesKey("config_device_key_hash")

/**
 * The whole last config, in its string form.
 */
internal fun appConfigKey(): Preferences.Key<String> = stringPreferencesKey("config_app_config")
