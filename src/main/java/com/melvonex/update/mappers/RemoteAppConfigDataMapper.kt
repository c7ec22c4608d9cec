/*
 * Builds the whole AppConfig from a NetworkConfig, passing each top-level part to its own mapper,
 * and each mapper deals with its part being null.
 */
package com.melvonex.update.mappers

import com.melvonex.update.models.AppConfig
import com.melvonex.update.models.NetworkConfig

/**
 * Puts the parts together; used as `with(mapper) { networkConfig.toAppConfig() }`.
 */
internal class RemoteAppConfigDataMapper(
    private val configMapper: ConfigDataMapper,
    private val updateMapper: UpdateDataMapper,
    private val iconsMapper: IconsListDataMapper,
) {
    /**
     * This is a member extension, so it can only be called where the mapper is in scope. An empty
     * answer {} still maps to Update.Unavailable, default settings and no icons.
     */
    fun NetworkConfig.toAppConfig(): AppConfig {
        return AppConfig(
            update = updateMapper.map(update),
            settings = configMapper.map(config),
            trackerAbTest = configMapper.mapTrackerAbTest(config),
            icons = iconsMapper.map(icons),
        )
    }
}
