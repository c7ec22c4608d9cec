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
            Subscription(
                title = it.name.orEmpty(),
                desc = it.title?.text.orEmpty(),
                price = Subscription.Price(
                    payable = formatPrice(it.price?.payable, it.price?.currency).orEmpty(),
                    original = formatPrice(it.price?.original, it.price?.currency).orEmpty(),
                    unit = it.price?.currency.orEmpty()

                ),
                discount = Subscription.Discount(
                    amount = it.discount?.amount.orEmpty()
                ),
                status = it.status.orEmpty(),
                bigImage = it.bigImage.orEmpty(),
                smallImage = it.smallImage.orEmpty()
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
