package com.melvonex.update.common

import com.melvonex.update.AppConfigFetcher

interface UpdatePresenter : UpdateContract {
    val appConfigFetcher: AppConfigFetcher
    fun checkForUpdate()
    /**
     * May return null, so callers must handle a missing config.
     */
    suspend fun fetchRemoteConfig(): RemoteConfig?
}
