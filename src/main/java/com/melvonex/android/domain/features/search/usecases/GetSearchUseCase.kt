/*
 * Runs a search by taking the query out of Param and passing it unchanged to the repository, then
 * returning its Vitrine.
 */
package com.melvonex.android.domain.features.search.usecases

import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.search.repo.SearchRepository
import javax.inject.Inject

class GetSearchUseCase @Inject constructor(
    private val searchRepository: SearchRepository,
){
    data class Param(
        val query: String,
    )
    suspend fun search(param: Param): Vitrine {
        /**
         * No trimming or empty-query check happens before the call.
         */
        return searchRepository.search(param.query)
    }
}
