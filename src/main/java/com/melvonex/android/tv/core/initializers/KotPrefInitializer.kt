package com.melvonex.android.tv.core.initializers

import android.app.Application
import android.content.Context
import com.melvonex.android.core.utils.AppInitializer
import javax.inject.Inject

/**
 * Loads the app's SharedPreferences files once at start, so the first synchronous reads later
 * (endpoint, debug switches) do not wait for the disk. TvAppInitializers runs it first.
 */
class KotPrefInitializer @Inject constructor() : AppInitializer {

    override fun initialize(application: Application) {
        PREFERENCE_FILES.forEach { name ->
            application.getSharedPreferences(name, Context.MODE_PRIVATE).all
        }
        application.getSharedPreferences(
            "${application.packageName}_preferences",
            Context.MODE_PRIVATE,
        ).all
    }

    companion object {
        val PREFERENCE_FILES = listOf("debug_prefs")
    }
}
