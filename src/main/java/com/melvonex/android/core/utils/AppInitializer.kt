/*
 * Contract for startup work that runs against the Android application instance.
 */
package com.melvonex.android.core.utils

import android.app.Application

interface AppInitializer {
    fun initialize(application: Application)
}
