/*
 * Plants a Timber debug tree only when debugEligibility.isDebug() is true. Otherwise this
 * initializer adds no tree.
 */
package com.melvonex.android.tv.core.initializers

import android.app.Application
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.AppInitializer
import javax.inject.Inject
import timber.log.Timber

class TimberInitializer @Inject constructor(
    private val debugEligibility: DebugEligibility,
) : AppInitializer {

    override fun initialize(application: Application) {
        if (debugEligibility.isDebug()) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
