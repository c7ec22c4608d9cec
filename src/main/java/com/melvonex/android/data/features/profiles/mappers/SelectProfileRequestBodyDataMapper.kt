/*
 * Converts the use-case parameters for choosing a profile into the network request body sent to
 * the server.
 */
package com.melvonex.android.data.features.profiles.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.profiles.usecases.RemoteSelectProfileUseCase
import com.talbevio.network.features.profiles.NetworkSelectProfileRequestBody
import javax.inject.Inject

/**
 * The chosen profile's level id is all the sign-in request carries.
 */
class SelectProfileRequestBodyDataMapper @Inject constructor() :
    Mapper<RemoteSelectProfileUseCase.Params, NetworkSelectProfileRequestBody> {

    /**
     * Only levelId is read from the params, and it is copied unchanged into the body.
     */
    override fun map(input: RemoteSelectProfileUseCase.Params): NetworkSelectProfileRequestBody =
        NetworkSelectProfileRequestBody(levelId = input.levelId)
}
