/*
 * Converts the nullable network reply to an SMS login request into the domain LoginGUID, returning
 * LoginGUID.empty for a null reply and replacing each missing field with an empty string or, for
 * validity, 0L.
 */
package com.melvonex.android.data.features.directLogin.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directLogin.model.LoginGUID
import com.talbevio.network.features.directLogin.model.NetworkLoginGUID
import javax.inject.Inject

class SendLoginBySmsDataMapper @Inject constructor() :
    NullableInputMapper<NetworkLoginGUID, LoginGUID> {
    override fun map(input: NetworkLoginGUID?): LoginGUID {
        return if (input == null) {
            LoginGUID.empty
        } else {
            LoginGUID(
                input.code.orEmpty(),
                input.type.orEmpty(),
                input.message.orEmpty(),
                input.validity ?: 0L,
            )
        }
    }
}
