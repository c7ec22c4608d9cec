/*
 * Converts network buttons into domain buttons, filling nulls with defaults and dropping any that
 * come out equal to the domain's empty button.
 */
package com.melvonex.android.data.features.directpay.mapper

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayInfo.NetworkPayInfo.NetworkButton
import javax.inject.Inject

class ButtonsDataMapper @Inject constructor() :
    ListMapper<NetworkButton, DirectPayInfo.PayInfo.Button> {

    override fun map(input: List<NetworkButton>): List<DirectPayInfo.PayInfo.Button> {
        // Defaults are applied before the filter, so a button with every field null becomes ("",
        // "", "", -1) and is removed only if Button.empty holds exactly those values.
        return input.map { button ->
            DirectPayInfo.PayInfo.Button(
                title = button.title.orEmpty(),
                url = button.url.orEmpty(),
                description = button.description.orEmpty(),
                refreshTimeInSec = button.refreshTimeInSec ?: -1,
            )
        }.filterNot { it -> it == DirectPayInfo.PayInfo.Button.empty }
    }
}
