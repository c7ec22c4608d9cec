package com.melvonex.android.tv.core.utils.useragent

import android.content.Context
import android.os.Build
import com.melvonex.android.tv.BuildConfig
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.utils.DeviceInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * What the app tells the backend about the device: the user agent and the device id.
 */
class DeviceInfoWrapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val languageProvider: LanguageProvider,
) {
    fun getDeviceId(): String = DeviceInfo.getInstance(context).deviceId

    fun getAfcn(): String? = DeviceInfo.getInstance(context).afcn

    /**
     * For example "AndroidTV/2.6.0 (40212232; Android 14; Google Chromecast) lang/fa afcn/abc".
     */
    fun getUserAgent(): String = buildString {
        append("AndroidTV/").append(BuildConfig.VERSION_NAME)
        append(" (").append(BuildConfig.VERSION_CODE)
        append("; Android ").append(Build.VERSION.RELEASE)
        append("; ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
        append(")")
        append(" lang/").append(languageProvider.getLanguageCode())
        getAfcn()?.takeIf { it.isNotBlank() }?.let { append(" afcn/").append(it) }
    }
}
