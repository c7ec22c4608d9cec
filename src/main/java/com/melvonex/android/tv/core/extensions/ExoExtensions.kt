/*
 * Flags an IMA ad as mid-roll when pod index and time offset are both positive.
 */
package com.melvonex.android.tv.core.extensions

import com.google.ads.interactivemedia.v3.api.Ad

internal fun Ad.isMidRollAd(): Boolean {
    return adPodInfo.podIndex > 0 && adPodInfo.timeOffset > 0.0
}
