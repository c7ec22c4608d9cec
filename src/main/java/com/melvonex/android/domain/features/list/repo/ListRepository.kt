/*
 * Declares the list data source: a Flow of Result-wrapped Vitrine pages, plus one-shot suspend
 * loads split by guest or member, which GetListUseCase chooses from Params.type.isLoggedIn.
 */
package com.melvonex.android.domain.features.list.repo

import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.list.usecases.GetListUseCase
import kotlinx.coroutines.flow.Flow

interface ListRepository {

    fun observeList(
        params: GetListUseCase.Params
    ): Flow<Result<Vitrine>>

    suspend fun loadListForGuest(
        params: GetListUseCase.Params
    ): Vitrine

    suspend fun loadListForMember(
        params: GetListUseCase.Params
    ): Vitrine
}
