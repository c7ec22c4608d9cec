package com.melvonex.android.tv.config

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.melvonex.android.tv.core.initializers.AppInitializers
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: runs every AppInitializer once at start (through [AppInitializers], which
 * orders them), and hands WorkManager the Hilt worker factory so @HiltWorker classes get their
 * dependencies.
 */
@HiltAndroidApp(Application::class)
class TvApp : Hilt_TvApp(), Configuration.Provider {

    @Inject
    lateinit var initializers: AppInitializers

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        // Hilt injects the fields in super.onCreate().
        super.onCreate()
        // The account must be loaded before any initializer or request reads its tokens.
        FilimoAccountManager.init(this)
        initializers.initialize(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
