package com.melvonex.android.features.deviceinfo

/**
 * Facts about the device the app runs on.
 */
interface DeviceOsHelper {
    /**
     * True on a TV (leanback) device.
     */
    fun isTvDevice(): Boolean
}
