/*
 * Converts a nullable NetworkSyncVerify into the domain SyncVerify: a null input yields
 * SyncVerify.empty; otherwise missing strings become empty, a missing id becomes 0, and the type
 * goes through mapVerifyType.
 */
package com.melvonex.android.data.features.directLogin.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.talbevio.network.features.directLogin.model.NetworkSyncVerify
import javax.inject.Inject

class SyncVerifyDataMapper @Inject constructor() :
    NullableInputMapper<NetworkSyncVerify, SyncVerify> {
    override fun map(input: NetworkSyncVerify?): SyncVerify {
        return if (input == null) {
            SyncVerify.empty
        } else {
            // Arguments are positional, so their order must match SyncVerify's constructor;
            // reordering either side would silently swap values of the same String type.
            SyncVerify(
                input.id ?: 0,
                input.type.mapVerifyType(),
                input.firstName.orEmpty(),
                input.lastName.orEmpty(),
                input.lastName.orEmpty(),
                input.email.orEmpty(),
                input.phone.orEmpty(),
                input.avatar.orEmpty(),
                input.token.orEmpty(),
                input.description.orEmpty(),
                input.url.orEmpty(),
            )
        }
    }

    /**
     * Only SUCCESS maps to SUCCESS; a null type or any other value becomes ERROR, so an
     * unrecognised result reads as a failed verification.
     */
    fun NetworkSyncVerify.Type?.mapVerifyType(): SyncVerify.Type {
        return when (this) {
            NetworkSyncVerify.Type.SUCCESS -> SyncVerify.Type.SUCCESS
            else -> SyncVerify.Type.ERROR
        }
    }
}
