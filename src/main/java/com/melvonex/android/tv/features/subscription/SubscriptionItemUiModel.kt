/*
 * Display-ready subscription card data. Parcelize lets it travel in a Bundle or Intent, and Keep
 * stops code shrinking from removing or renaming it.
 */
package com.melvonex.android.tv.features.subscription

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SubscriptionItemUiModel(
	val iconUrl: String,
	val title: String,
	val description: String,
	val originalPrice: String,
	val discountPrice: String,
	val qrCodeUrl: String,
	val paymentLink: String,
) : Parcelable
