/*
 * Helpers for update flows: checking install permission and SDK level, and opening an update link
 * in another app.
 */
package com.melvonex.update.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import timber.log.Timber

/**
 * From API 26 the per-app unknown-sources permission is queried; below that the else branch always
 * yields true.
 */
fun Context.isPackageInstallAllowed(): Boolean = if (Build.VERSION.SDK_INT >= 26) {
    packageManager.canRequestPackageInstalls()
} else {
    Build.VERSION.SDK_INT < 26
}

fun createUpdateIntent(updateLink: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateLink))

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
fun isNougatOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

/**
 * Throws if no activity handles the link; NEW_TASK lets a non-activity context start it.
 */
@Throws(ActivityNotFoundException::class)
fun Context.showMarketUpdate(updateLink: String) {
    Timber.d("showMarketUpdate=[%s]", updateLink)
    startActivity(
        createUpdateIntent(updateLink)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
