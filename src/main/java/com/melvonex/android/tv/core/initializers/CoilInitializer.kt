/*
 * Configures the image loader in the application-wide scope on the IO dispatcher, so initialize
 * returns at once and the setup runs off the calling thread. Devices that are not high-end get the
 * low-performance loader setup, and the debug flag is read through a lazily resolved DebugFlags.
 */
package com.melvonex.android.tv.core.initializers

import android.app.Application
import com.melvonex.android.core.di.ApplicationScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.extensions.isHighEndDevice
import com.melvonex.android.core.utils.AppInitializer
import com.melvonex.android.domain.features.flags.DebugFlag
import com.melvonex.android.domain.features.flags.DebugFlags
import com.melvonex.imageloading.Coil
import com.melvonex.imageloading.setupImageLoader
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoilInitializer @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val io: CoroutineDispatcher,
    private val debugFlags: Lazy<DebugFlags>
) : AppInitializer {

    override fun initialize(application: Application) {
        appScope.launch(io) {
            if (isImageLoadingDisabled()) Coil.enable()
            configureImageLoader(application)
        }
    }

    private fun isImageLoadingDisabled(): Boolean {
        // Lazy.get() resolves DebugFlags on its first call here, which happens on the IO
        // dispatcher and not during injection.
        return debugFlags.get().isEnabledNow(DebugFlag.DISABLE_IMAGE_LOADING)
    }

    private fun configureImageLoader(application: Application) {
        // isLowPerformance is simply the inverse of the high-end check; debug logging for the
        // loader is always off.
        val lowQuality = !application.isHighEndDevice()
        application.setupImageLoader(
            isLowPerformance = lowQuality,
            debug = false,
        )
    }
}
