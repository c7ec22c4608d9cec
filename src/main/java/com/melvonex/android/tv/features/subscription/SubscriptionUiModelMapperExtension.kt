/*
 * Turns domain subscriptions into card models one-to-one, keeping their order.
 */
package com.melvonex.android.tv.features.subscription

import com.melvonex.android.domain.features.subscription.model.Subscription

fun List<Subscription>.toSubscriptionItemUiModels(): List<SubscriptionItemUiModel> {
	return map {
		// With old price "12.99" and main "9.99", originalPrice is 12.99 and discountPrice is
		// 9.99. With an empty old price, originalPrice is the main price and discountPrice is
		// empty.
		SubscriptionItemUiModel(
			iconUrl = it.logoUrl,
			title = it.title,
			description = it.discount.text,
			originalPrice = if (it.price.old.isEmpty()) it.price.main else it.price.old,
			discountPrice = if (it.price.old.isEmpty()) "" else it.price.main,
			qrCodeUrl = it.qrCodeUrl,
			paymentLink = it.paymentLink,
		)
	}
}
