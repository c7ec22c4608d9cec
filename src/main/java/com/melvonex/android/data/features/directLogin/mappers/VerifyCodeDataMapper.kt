/*
 * Converts a nullable NetworkVerifyCode into the domain VerifyCode, returning VerifyCode.empty for
 * null input and otherwise copying code, qrURL and text, with each missing value turned into an
 * empty string.
 */
package com.melvonex.android.data.features.directLogin.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.talbevio.network.features.directLogin.model.NetworkVerifyCode
import javax.inject.Inject

class VerifyCodeDataMapper @Inject constructor() :
    NullableInputMapper<NetworkVerifyCode, VerifyCode> {
    override fun map(input: NetworkVerifyCode?): VerifyCode {
        return if (input == null) {
            VerifyCode.empty
        } else {
            VerifyCode(
                input.code.orEmpty(),
                input.qrURL.orEmpty(),
                input.text.orEmpty(),
            )
        }
    }
}
