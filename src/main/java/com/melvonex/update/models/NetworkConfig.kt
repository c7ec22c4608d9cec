package com.melvonex.update.models

import com.squareup.moshi.Json

/**
 * The answer of the config call, read by reflection (no generated adapter):
 *
 * ```
 * {
 *   "config": {"lang": "fa", "afcn": "...", "ads_disabled": false,
 *              "login_url": "...", "config_json_url": "...",
 *              "features": {"manual_update": {"disabled": false}, "premium_check_4k": {...},
 *                           "plex_default": {...}, "manual_backup": {...}},
 *              "tracking": {"enabled": true, "user_agent": true, "token": false},
 *              "tracker_ab_test": {"variant": "a"}},
 *   "update": {"type": "none" | "store" | "file", "store_url": "...", "file_url": "...",
 *              "title": "...", "description": "...", "version": "2.7.0", "force": false,
 *              "auto_download": false, "beta": false, "silent": false},
 *   "icons": [{"name": "...", "url": "..."}]
 * }
 * ```
 * The update object sits at the top, where the debug view of the raw answer (UpdateDebug) reads
 * it. Every field may be missing.
 */
data class NetworkConfig(
    @Json(name = "config") val config: Config? = null,
    @Json(name = "update") val update: NetworkUpdate? = null,
    @Json(name = "icons") val icons: List<NetworkIcon>? = null,
) {

    data class Config(
        @Json(name = "lang") val lang: String? = null,
        @Json(name = "afcn") val afcn: String? = null,
        @Json(name = "ads_disabled") val adsDisabled: Boolean? = null,
        @Json(name = "login_url") val loginUrl: String? = null,
        @Json(name = "config_json_url") val configJsonUrl: String? = null,
        @Json(name = "features") val features: NetworkFeatures? = null,
        @Json(name = "tracking") val tracking: NetworkTracking? = null,
        @Json(name = "tracker_ab_test") val trackerAbTest: NetworkTrackerAbTest? = null,
    )

    data class NetworkFeatures(
        @Json(name = "manual_update") val manualUpdate: NetworkFeature? = null,
        @Json(name = "premium_check_4k") val premiumCheck4k: NetworkFeature? = null,
        @Json(name = "plex_default") val plexDefault: NetworkFeature? = null,
        @Json(name = "manual_backup") val manualBackup: NetworkFeature? = null,
    )

    data class NetworkFeature(
        @Json(name = "disabled") val disabled: Boolean? = null,
    )

    data class NetworkTracking(
        @Json(name = "enabled") val enabled: Boolean? = null,
        @Json(name = "user_agent") val userAgent: Boolean? = null,
        @Json(name = "token") val token: Boolean? = null,
    )

    data class NetworkTrackerAbTest(
        @Json(name = "variant") val variant: String? = null,
    )

    data class NetworkUpdate(
        @Json(name = "type") val type: String? = null,
        @Json(name = "store_url") val storeUrl: String? = null,
        @Json(name = "file_url") val fileUrl: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "version") val version: String? = null,
        @Json(name = "force") val force: Boolean? = null,
        @Json(name = "auto_download") val autoDownload: Boolean? = null,
        @Json(name = "beta") val beta: Boolean? = null,
        @Json(name = "silent") val silent: Boolean? = null,
    )

    data class NetworkIcon(
        @Json(name = "name") val name: String? = null,
        @Json(name = "url") val url: String? = null,
    )
}
