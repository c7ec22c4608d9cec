/*
 * Logs screen views as Firebase Analytics events for the Analytics interface, fetching
 * FirebaseAnalytics from the provider on each call; any Throwable from fetching or logging is
 * caught and dropped.
 */
package com.norteto.baseandroid.utils

import android.os.Bundle
import com.melvonex.base.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject
import javax.inject.Provider

class SabaAnalytics @Inject constructor(
    private val analyticsProvider: Provider<FirebaseAnalytics>
) : Analytics {
    override fun logScreenView(label: String, route: String?, arguments: Any?) {
        try {
            val analytics: FirebaseAnalytics = analyticsProvider.get()
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, label)
                if (route != null) {
                    param("screen_route", route)
                }
                // Each Bundle entry becomes its own screen_arg_<key> parameter, e.g. key id
                // holding 7 gives screen_arg_id = "7"; entries whose text equals the label or
                // route are skipped.
                if (arguments is Bundle) {
                    arguments.keySet().forEach {
                        val value = arguments[it].toString()
                        if (value != label && value != route) {
                            param("screen_arg_$it", value)
                        }
                    }
                } else if (arguments != null) {
                    param("screen_arg", arguments.toString())
                }
            }
        } catch (e: Throwable) {
            // Analytics failures are ignored.
        }
    }
}
