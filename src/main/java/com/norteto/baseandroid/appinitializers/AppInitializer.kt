package com.norteto.baseandroid.appinitializers

import android.app.Application

/**
 * Implemented by components that need initializing with the [Application].
 */
interface AppInitializer {
    /**
     * Initializes this component with the given [application].
     * */
    fun initialize(application: Application)
}
