/*
 * Contract for one entry point that runs the application's startup work.
 */
package com.melvonex.android.tv.core.initializers

import android.app.Application

interface AppInitializers {
    fun initialize(application: Application)
}
