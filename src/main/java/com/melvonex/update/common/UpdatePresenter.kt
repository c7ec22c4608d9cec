package com.melvonex.update.common

import com.melvonex.update.AppConfigFetcher

interface UpdatePresenter : UpdateContract {
    val appConfigFetcher: AppConfigFetcher
    fun checkForUpdate()
    /**
     * May return null, so callers must handle a missing config.
     */
    suspend fun fetchRemoteConfig(): RemoteConfig?

    /**
     * Fetches the config and applies the update it offers; null when the fetch failed.
     */
    suspend fun init(): RemoteConfig?

    /**
     * Shows the offered update again, so a forced update cannot be skipped.
     */
    fun reInforceUpdate()
}
