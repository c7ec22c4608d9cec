package com.melvonex.android.features.deviceinfo

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/**
 * A TV is a device in television UI mode, or one that declares the leanback feature.
 */
class DeviceOsHelperDefault(
    private val context: Context,
) : DeviceOsHelper {
    override fun isTvDevice(): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true
        }
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }
}
