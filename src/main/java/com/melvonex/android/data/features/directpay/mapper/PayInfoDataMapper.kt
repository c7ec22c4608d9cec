/*
 * Turns the optional network pay info into raw QR image bytes plus mapped buttons.
 */
package com.melvonex.android.data.features.directpay.mapper

import android.util.Base64
import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkPayInfo.NetworkButton
import javax.inject.Inject

class PayInfoDataMapper @Inject constructor(
    private val buttonsDataMapper: ListMapper<NetworkButton, DirectPayInfo.PayInfo.Button>,
) : NullableInputMapper<NetworkPayInfo, DirectPayInfo.PayInfo> {
    override fun map(input: NetworkPayInfo?): DirectPayInfo.PayInfo {
        // Only the text after the first "base64," is decoded, which strips a prefix such as
        // "data:image/png;base64,"; without that marker substringAfter returns the whole string. A
        // null image decodes an empty string into an empty array. Invalid Base64 makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        val bytes = Base64.decode(
            input?.image?.base64EncodedQrCodeImage?.substringAfter("base64,").orEmpty(),
            Base64.DEFAULT,
        )
        // Buttons follow the same rule as the guide's purchase ways: null becomes an empty list.
        return DirectPayInfo.PayInfo(
            base64EncodedImage = bytes,
            buttons = input?.buttons?.let(buttonsDataMapper::map) ?: emptyList()
        )
    }
}
