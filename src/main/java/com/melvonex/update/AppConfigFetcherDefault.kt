/*
 * Fetches the update config from the network, maps it to an AppConfig and saves it through a
 * config manager built on the given DataStore. Construction builds the manager and a single
 * updater. It then hands the stored configs to the identifiers listener at once, so the listener
 * fires once per fetcher instance, before any fetch.
 */
package com.melvonex.update

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.melvonex.update.api.ConfigApi
import com.melvonex.update.mappers.ConfigDataMapper
import com.melvonex.update.mappers.IconsListDataMapper
import com.melvonex.update.mappers.RemoteAppConfigDataMapper
import com.melvonex.update.mappers.RemoteFeaturesDataMapper
import com.melvonex.update.mappers.UpdateDataMapper
import com.melvonex.update.models.AppConfig
import retrofit2.Retrofit

internal class AppConfigFetcherDefault(
    retrofit: Retrofit,
    private val defaultLoginUrl: String,
    private val updateUrl: String,
    val dataStore: DataStore<Preferences>,
    deviceIdentifiersChangedListener: DeviceIdentifiersChangedListener,
    debuggable: Boolean,
    fileUpdate: FileUpdate,
    private val configApi: ConfigApi = retrofit.create(ConfigApi::class.java),
) : AppConfigFetcher {

    private val configManager = ConfigManagerImpl(
        dataStore = dataStore,
    )

    private val appUpdater = AppUpdaterImpl(
        isDebuggable = debuggable,
        fileUpdate = fileUpdate,
    )

    init {
        deviceIdentifiersChangedListener.onChanged(configManager.getStoredConfigs())
    }

    override suspend fun fetchConfig(): AppConfig {
        // The request goes to updateUrl; if the API call throws, the exception propagates out and
        // nothing is saved.
        val networkConfig = configApi.getAppUpdate(updateUrl)
        return with(
            RemoteAppConfigDataMapper(
                configMapper = ConfigDataMapper(
                    RemoteFeaturesDataMapper(), defaultLoginUrl,
                ),
                updateMapper = UpdateDataMapper(),
                iconsMapper = IconsListDataMapper(),
            ),
        ) { networkConfig.toAppConfig() }
            .also { appConfig ->
                configManager.saveConfig(appConfig)
            }
    }

    /**
     * The narrowed return type gives internal callers the concrete updater; every call returns the
     * same instance created at construction.
     */
    override fun getAppUpdater(): AppUpdaterImpl {
        return appUpdater
    }
}
