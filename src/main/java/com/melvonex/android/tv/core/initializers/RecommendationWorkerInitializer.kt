/*
 * Starts the recommendation worker from a coroutine in the application scope on the IO dispatcher.
 * Failures inside that coroutine surface there and not to the caller of initialize.
 */
package com.melvonex.android.tv.core.initializers

import android.app.Application
import com.melvonex.android.core.di.ApplicationScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.AppInitializer
import com.melvonex.android.tv.utils.TvUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecommendationWorkerInitializer @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val io: CoroutineDispatcher,
) : AppInitializer {
    override fun initialize(application: Application) {
        appScope.launch(io) {
            TvUtil.startRecommendationWorker(application)
        }
    }
}
