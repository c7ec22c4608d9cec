/*
 * Forwards paged explorer requests to the injected repository, passing the page index and count
 * through unchanged.
 */
package com.melvonex.android.domain.features.explorer.usecases

import com.melvonex.android.domain.features.explorer.repository.ExplorerRepository
import javax.inject.Inject

class GetExplorerUseCase @Inject constructor(
    private val explorerRepository: ExplorerRepository
) {
    suspend fun getExplorer(pagIndex: Int, count: Int)=explorerRepository.getExplorer(pagIndex,count)
}
