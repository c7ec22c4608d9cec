/*
 * Adds two hooks to BasicAuthInterceptor: each request gains a language header, and
 * onLogoutRequested relaunches the app's entry activity in a fresh task.
 */
package com.melvonex.android.tv.core.utils.network

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.talbevio.network.features.auth.AuthInteractor
import com.talbevio.network.features.auth.BasicAuthInterceptor
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Request
import timber.log.Timber

/**
 * The app's auth headers (through [BasicAuthInterceptor]) plus the language of the app; when the
 * server ends the session, the app starts over from its launcher screen.
 */
@Singleton
class TvAuthInterceptor @Inject constructor(
    authInteractor: AuthInteractor,
    private val languageProvider: Lazy<LanguageProvider>,
    @ApplicationContext private val context: Context,
) : BasicAuthInterceptor(authInteractor) {

    override fun appendToRequest(newRequest: Request.Builder, orgRequest: Request) {
        // A language header the caller already set is kept. Otherwise the current app language is
        // read for each request, and Lazy delays building the provider until that first read.
        if (orgRequest.header(LANGUAGE_HEADER) == null) {
            newRequest.header(LANGUAGE_HEADER, languageProvider.get().getLanguageCode())
        }
    }

    override fun onLogoutRequested() {
        val packageManager = context.packageManager
        // Prefers the leanback launcher entry, then the ordinary launcher entry; if the package
        // has neither, nothing restarts.
        val launchIntent = packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
            ?: packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes the activities already in the task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The start runs later on the main thread, whichever thread calls this method; a failure
        // to start is only logged.
        Handler(Looper.getMainLooper()).post {
            try {
                context.startActivity(launchIntent)
            } catch (e: Exception) {
                Timber.e(e, "While restarting after sign-out")
            }
        }
    }

    companion object {
        const val LANGUAGE_HEADER = "Accept-Language"
    }
}
