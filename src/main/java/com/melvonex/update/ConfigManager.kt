package com.melvonex.update

import com.melvonex.update.models.AppConfig

interface ConfigManager {
    suspend fun saveConfig(appConfig: AppConfig)
    /**
     * Not suspending, so it can run during construction outside a coroutine.
     */
    fun getStoredConfigs(): StoredConfigs
}
