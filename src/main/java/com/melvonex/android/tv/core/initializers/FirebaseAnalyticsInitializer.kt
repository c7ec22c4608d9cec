/*
 * Creates the FirebaseAnalytics instance on the IO dispatcher inside the application scope, so the
 * first instance lookup happens off the calling thread and initialize returns without waiting.
 */
package com.melvonex.android.tv.core.initializers

import android.app.Application
import com.melvonex.android.core.di.ApplicationScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.AppInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirebaseAnalyticsInitializer @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val io: CoroutineDispatcher,
) : AppInitializer {

    override fun initialize(application: Application) {
        appScope.launch(io) {
            // The returned instance is discarded; the call is made only so the shared instance
            // exists early.
            FirebaseAnalytics.getInstance(application)
        }
    }
}
