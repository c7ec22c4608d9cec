/*
 * Turns the nullable settings part of the network config into non-null AppConfig settings and
 * tracker test values, filling every gap with a fixed default.
 */
package com.melvonex.update.mappers

import com.melvonex.update.models.AppConfig
import com.melvonex.update.models.NetworkConfig

/**
 * Maps the settings part of the config; a missing login url falls back to [defaultLoginUrl].
 */
internal class ConfigDataMapper(
    private val featuresMapper: RemoteFeaturesDataMapper,
    private val defaultLoginUrl: String,
) {
    /**
     * A null config still yields full settings: language and afcn become "", ads are not disabled
     * and the login url is the default. tracking.enabled stays nullable, while userAgent and token
     * become false unless they are exactly true. Example: loginUrl "  " is blank, so the default
     * is used, but a blank configJsonUrl is kept as it is.
     */
    fun map(config: NetworkConfig.Config?): AppConfig.Settings =
        AppConfig.Settings(
            language = config?.lang.orEmpty(),
            afcn = config?.afcn.orEmpty(),
            adsDisabled = config?.adsDisabled == true,
            featureFlags = featuresMapper.map(config?.features),
            trackingInfo = AppConfig.TrackingInfo(
                enabled = config?.tracking?.enabled,
                userAgentEnabled = config?.tracking?.userAgent == true,
                tokenEnabled = config?.tracking?.token == true,
            ),
            urls = AppConfig.Urls(
                loginUrl = config?.loginUrl?.takeIf { it.isNotBlank() } ?: defaultLoginUrl,
                configJsonUrl = config?.configJsonUrl.orEmpty(),
            ),
        )

    /**
     * A missing config, test object or variant all give the variant "".
     */
    fun mapTrackerAbTest(config: NetworkConfig.Config?): AppConfig.TrackerAbTest =
        AppConfig.TrackerAbTest(variant = config?.trackerAbTest?.variant.orEmpty())
}
