package com.melvonex.android.tv.features.subscription

import com.melvonex.android.domain.features.subscription.model.Subscription

fun List<Subscription>.toSubscriptionItemUiModels(): List<SubscriptionItemUiModel> {
	return map {
		// With no list price, the discounted price shows as the original: price "" and discounted
		// "90" gives "90" and "".
		SubscriptionItemUiModel(
			iconUrl = it.logo,
			title = it.subscriptionTitle,
			description = it.discountDetails.description,
			originalPrice = if (it.priceInfo.price.isEmpty()) it.priceInfo.discountedPrice else it.priceInfo.price,
			discountPrice = if (it.priceInfo.price.isEmpty()) "" else it.priceInfo.discountedPrice,
			qrCodeUrl = it.qrCode,
			paymentLink = it.paymentUrl,
		)
	}
}
