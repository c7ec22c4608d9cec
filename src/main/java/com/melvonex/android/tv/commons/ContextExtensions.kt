/*
 * Shows a short toast, then restarts the app process through ProcessPhoenix.
 */
package com.melvonex.android.tv.commons

import android.content.Context
import android.widget.Toast
import com.jakewharton.processphoenix.ProcessPhoenix

fun Context.restartApp() {
    Toast.makeText(this, "Restarting app...", Toast.LENGTH_SHORT).show()
    ProcessPhoenix.triggerRebirth(this)
}
