package com.melvonex.update

import com.melvonex.update.models.AppConfig

interface ConfigManager {
    suspend fun saveConfig(appConfig: AppConfig)
    /**
     * Not suspending, so it can run during construction outside a coroutine.
     */
    fun getStoredConfigs(): StoredConfigs

    /**
     * Stores the parts of [appConfig] that are read back later.
     */
    suspend fun processConfig(appConfig: AppConfig)

    /**
     * The stored values, as flows.
     */
    fun getConfigs(): StoredConfigs
}
