package com.melvonex.android.data.features.subscription.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.subscription.model.Subscription
import com.talbevio.network.features.subscription.NetworkSubscription
import javax.inject.Inject

class SubscriptionDataMapper @Inject constructor() :
    ListMapper<NetworkSubscription, Subscription> {

    /**
     * Each missing field becomes an empty string, so the output has one Subscription per input
     * item, in the same order.
     */
    override fun map(input: List<NetworkSubscription>): List<Subscription> {
        return input.map {
            // The package name identifies it; its title text is shown when given. The small image is
            // the package logo and the big one the code to scan for paying.
            Subscription(
                id = it.name.orEmpty(),
                title = it.title?.text ?: it.name.orEmpty(),
                price = Subscription.Price(
                    main = formatPrice(it.price?.payable, it.price?.currency).orEmpty(),
                    old = formatPrice(it.price?.original, it.price?.currency).orEmpty(),
                    currencySymbol = it.price?.currency.orEmpty()

                ),
                discount = Subscription.Discount(
                    text = it.discount?.amount.orEmpty()
                ),
                logoUrl = it.smallImage.orEmpty(),
                qrCodeUrl = it.bigImage.orEmpty(),
                paymentLink = ""
            )
        }
    }

    /**
     * A null or zero price gives null, which map turns into an empty string. For example, 5000
     * with "USD" gives "5000 USD".
     */
    fun formatPrice(price: Int?, currencySymbol: String?): String? {
        return if (price == null || price == 0) null else "$price $currencySymbol"
    }
}
