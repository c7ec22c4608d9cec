/*
 * Maps the optional network guide to a domain guide whose purchase ways come from the injected
 * list mapper.
 */
package com.melvonex.android.data.features.directpay.mapper

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkGuide
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay
import javax.inject.Inject

class GuideDataMapper @Inject constructor(
    private val purchaseWaysDataMapper: ListMapper<NetworkPurchaseWay, DirectPayInfo.Guide.PurchaseWay>,
) : NullableInputMapper<NetworkGuide, DirectPayInfo.Guide> {
    override fun map(input: NetworkGuide?): DirectPayInfo.Guide {
        // A null guide or a null purchaseWays list gives an empty list without calling the list
        // mapper; otherwise the bound PurchaseWayDataMapper may return fewer items, because it
        // drops entries equal to PurchaseWay.empty.
        return DirectPayInfo.Guide(
            purchaseWays = input?.purchaseWays?.let(purchaseWaysDataMapper::map) ?: emptyList()
        )
    }
}
