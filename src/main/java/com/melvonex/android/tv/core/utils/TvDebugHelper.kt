package com.melvonex.android.tv.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import com.melvonex.android.tv.features.settings.SettingsActivity
import timber.log.Timber

/**
 * Entry points to the debug tools, for debug-eligible users only (callers check eligibility).
 */
object TvDebugHelper {

    private const val HTTP_INSPECTOR_ACTIVITY = "com.chuckerteam.chucker.internal.ui.MainActivity"

    /**
     * Opens the app settings, where the developer options (endpoint switch, debug flags) live.
     */
    fun openDebugOptions(activity: Activity) {
        activity.startActivity(SettingsActivity.createIntent(activity))
    }

    /**
     * Opens the HTTP inspector when the build has one; otherwise says so.
     */
    fun openChucker(activity: Activity) {
        val intent = Intent().setClassName(activity.packageName, HTTP_INSPECTOR_ACTIVITY)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No HTTP inspector in this build")
            Toast.makeText(activity, "HTTP inspector is not available", Toast.LENGTH_SHORT).show()
        }
    }
}
