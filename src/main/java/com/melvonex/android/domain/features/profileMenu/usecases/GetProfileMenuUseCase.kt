/*
 * Wraps the repository's one-shot profile menu fetch in a cold Flow of Result states: Loading,
 * then Success with the menu, or Error if anything upstream throws.
 */
package com.melvonex.android.domain.features.profileMenu.usecases

import com.melvonex.android.core.utils.Result
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenu
import com.melvonex.android.domain.features.profileMenu.repo.ProfileMenuRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class GetProfileMenuUseCase @Inject constructor(
    private val repository: ProfileMenuRepository,
) {
    operator fun invoke(): Flow<Result<ProfileMenu>> = flow<Result<ProfileMenu>> {
        emit(Result.Success(repository.fetchProfileMenu()))
    }.onStart {
        // onStart runs before the flow block, so collectors see Loading before the fetch begins.
        emit(Result.Loading)
    }.catch { e ->
        emit(Result.Error(e))
    }
}
