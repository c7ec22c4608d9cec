/*
 * Reduces each optional remote feature to a single flag that is true only when the server
 * explicitly disables that feature.
 */
package com.melvonex.update.mappers

import com.melvonex.update.models.AppConfig
import com.melvonex.update.models.NetworkConfig

/**
 * A feature the config does not mention stays enabled (value false).
 */
internal class RemoteFeaturesDataMapper {
    fun map(features: NetworkConfig.NetworkFeatures?): AppConfig.RemoteFeatures =
        AppConfig.RemoteFeatures(
            manualUpdate = features?.manualUpdate.toFeature(),
            premiumCheck4k = features?.premiumCheck4k.toFeature(),
            plexDefault = features?.plexDefault.toFeature(),
            manualBackup = features?.manualBackup.toFeature(),
        )

    /**
     * Only disabled == true gives true. A missing feature, a missing disabled field or false all
     * give false.
     */
    private fun NetworkConfig.NetworkFeature?.toFeature() =
        AppConfig.RemoteFeature(value = this?.disabled == true)
}
