/*
 * Holds the mapped remote config, with every part read through its own function. The nested
 * classes keep their fields private and expose only getters, and being data classes they still
 * compare, hash and print with all their fields. Values arrive already defaulted by the mappers,
 * so most getters never return null.
 */
package com.melvonex.update.models

/**
 * The remote app configuration, as the app uses it. The parts are read through functions
 * (`appConfig.settings().afcn()`).
 */
data class AppConfig(
    val update: Update,
    private val settings: Settings,
    private val trackerAbTest: TrackerAbTest,
    private val icons: List<AppIcon>,
) {
    /**
     * Returns the same object as the public update property.
     */
    fun update(): Update = update

    fun settings(): Settings = settings

    fun trackerAbTest(): TrackerAbTest = trackerAbTest

    fun icons(): List<AppIcon> = icons

    data class Settings(
        private val language: String,
        private val afcn: String,
        private val adsDisabled: Boolean,
        private val featureFlags: RemoteFeatures,
        private val trackingInfo: TrackingInfo,
        private val urls: Urls,
    ) {
        /**
         * The language the server suggests, a two-letter code; empty when it suggests none.
         */
        fun language(): String = language

        /**
         * Empty when the server sent no afcn.
         */
        fun afcn(): String = afcn

        /**
         * False unless the server sent exactly true.
         */
        fun adsDisabled(): Boolean = adsDisabled

        /**
         * Each flag is true only when the server disabled that feature.
         */
        fun featureFlags(): RemoteFeatures = featureFlags

        fun trackingInfo(): TrackingInfo = trackingInfo

        fun urls(): Urls = urls
    }

    /**
     * Features the server can turn off remotely.
     */
    data class RemoteFeatures(
        private val manualUpdate: RemoteFeature,
        private val premiumCheck4k: RemoteFeature,
        private val plexDefault: RemoteFeature,
        private val manualBackup: RemoteFeature,
    ) {
        fun manualUpdate(): RemoteFeature = manualUpdate

        fun premiumCheck4k(): RemoteFeature = premiumCheck4k

        fun plexDefault(): RemoteFeature = plexDefault

        fun manualBackup(): RemoteFeature = manualBackup
    }

    /**
     * [value] true means the feature is disabled.
     */
    data class RemoteFeature(
        private val value: Boolean,
    ) {
        fun value(): Boolean = value
    }

    data class TrackingInfo(
        private val enabled: Boolean?,
        private val userAgentEnabled: Boolean,
        private val tokenEnabled: Boolean,
    ) {
        /**
         * Null when the server left tracking.enabled out, so callers must choose a default. The
         * two flags below never need one.
         */
        fun enabled(): Boolean? = enabled

        fun userAgentEnabled(): Boolean = userAgentEnabled

        fun tokenEnabled(): Boolean = tokenEnabled
    }

    data class Urls(
        private val loginUrl: String,
        private val configJsonUrl: String,
    ) {
        /**
         * When built by ConfigDataMapper, a missing or blank server url is replaced by the default
         * login url.
         */
        fun loginUrl(): String = loginUrl

        /**
         * Empty when the server sent none; a blank value is passed through unchanged.
         */
        fun configJsonUrl(): String = configJsonUrl
    }

    data class TrackerAbTest(
        private val variant: String,
    ) {
        /**
         * Empty when the server sent no test variant.
         */
        fun variant(): String = variant
    }

    /**
     * When built by IconsListDataMapper, url is never blank, while name may be empty.
     */
    data class AppIcon(
        val name: String,
        val url: String,
    )
}
