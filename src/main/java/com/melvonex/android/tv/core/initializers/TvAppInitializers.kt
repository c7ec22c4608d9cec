/*
 * Runs every injected AppInitializer once at startup, with KotPrefInitializer first when it is
 * present and the rest in the set's iteration order. Each call is wrapped, so a synchronous
 * exception is logged and later initializers still run. Work that an initializer launches in a
 * coroutine is not covered by this catch.
 */
package com.melvonex.android.tv.core.initializers

import android.app.Application
import com.melvonex.android.core.utils.AppInitializer
import javax.inject.Inject
import timber.log.Timber

class TvAppInitializers @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards AppInitializer>
) : AppInitializers {

    override fun initialize(application: Application) {
        // KotPrefInitializer runs before all other initializers
        val orderedInitializers = mutableListOf<AppInitializer>()
        val kotPrefInitializer = initializers.find {
            it is KotPrefInitializer
        }
        if (kotPrefInitializer != null) {
            orderedInitializers.add(kotPrefInitializer)
        }
        // The filter drops the already-queued KotPrefInitializer, so it does not run twice.
        orderedInitializers.addAll(initializers.filterNot { it in orderedInitializers })
        orderedInitializers.forEach {
            try {
                it.initialize(application)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
