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
    fun NetworkConfig.toAppConfig(): AppConfig {
        val attributes = data?.attributes
        return AppConfig(
            update = updateMapper.map(attributes?.update),
            settings = configMapper.map(attributes?.config),
            trackerAbTest = configMapper.mapTrackerAbTest(attributes?.config),
            icons = iconsMapper.map(attributes?.icons),
        )
    }
}
