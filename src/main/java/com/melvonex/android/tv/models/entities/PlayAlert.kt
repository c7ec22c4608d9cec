/*
 * Parcelable holder of a text, a Long duration and a logo, each of which may be null.
 */
package com.melvonex.android.tv.models.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayAlert(
    val text: String?,
    val duration: Long?,
    val logo: String?,
) : Parcelable
