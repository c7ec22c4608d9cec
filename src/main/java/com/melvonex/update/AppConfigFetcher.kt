/*
 * Contract for loading the app config and reaching its updater, with a property shortcut for the
 * updater.
 */
package com.melvonex.update

import com.melvonex.update.models.AppConfig

interface AppConfigFetcher {

    suspend fun fetchConfig(): AppConfig

    fun getAppUpdater(): AppUpdater
}

/**
 * Property form of [AppConfigFetcher.getAppUpdater].
 */
val AppConfigFetcher.appUpdater: AppUpdater
    get() = getAppUpdater()
