package com.talbevio.network.features.update

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * @property searchEnable indicates whether the search functionality should be
 * enabled in the current version of the app
 * @property categoryEnable indicates whether the category functionality should be
 * enabled in the current version of the app
 */
@Parcelize
@Keep
@Deprecated("In favor of the new AppConfig in domain module, DONT USE THIS")
data class AppConfig(
    val searchEnable: Boolean?,
    val categoryEnable: Boolean?,
    val adtraceEnable: Boolean?,
    val wish: Boolean?,
    val lang: String?,
    val afcn: String?,
    val loginUrl: String?,
    val appRating: AppRating?,
    val paymentLogMinStatus: Int?,
    val castSamsungEnable: Boolean?,
    val castEnable: Boolean?,
    val glanceEnable: Boolean?,
) : Parcelable
