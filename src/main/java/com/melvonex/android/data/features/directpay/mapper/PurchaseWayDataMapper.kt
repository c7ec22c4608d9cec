/*
 * Maps network purchase ways to domain ones, defaulting a null title and null steps to empty, and
 * discards ways equal to PurchaseWay.empty.
 */
package com.melvonex.android.data.features.directpay.mapper

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay
import javax.inject.Inject

class PurchaseWayDataMapper @Inject constructor() :
    ListMapper<NetworkPurchaseWay, DirectPayInfo.Guide.PurchaseWay> {
    override fun map(input: List<NetworkPurchaseWay>): List<DirectPayInfo.Guide.PurchaseWay> {
        // Steps are reused as the same list, not mapped item by item; a way with a null title and
        // null steps becomes ("", []) and is dropped only if that matches PurchaseWay.empty.
        return input.map { way ->
            DirectPayInfo.Guide.PurchaseWay(
                title = way.title.orEmpty(),
                steps = way.steps ?: emptyList(),
            )
        }.filterNot { it -> it == DirectPayInfo.Guide.PurchaseWay.empty }
    }
}
