/*
 * Loads the category list for the selected profile and exposes it as a stream of presenter states.
 * The profile flow and a force-fresh flag are combined, and each new pair triggers one repository
 * request. That request's result or failure becomes a single state. Collection starts with a
 * loading state and runs upstream on the IO dispatcher. refresh() only writes the shared flag
 * flow, so it takes effect through the state flow while it is collected.
 */
package com.melvonex.shared.features.category

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.data.core.utils.ForceFresh
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.category.repository.CategoryRepository
import com.melvonex.android.domain.features.profiles.models.NoProfile
import com.melvonex.shared.features.profile.ProfileManager
import com.melvonex.shared.features.profile.selectedProfileFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CategoryPresenterDefault @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val errorFormatter: ErrorFormatter,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    profileManager: ProfileManager,
) : CategoryPresenter {
    /**
     * Holds the last refresh request. refresh() replaces it, which re-triggers the combine when
     * the new value differs from the current one.
     */
    private val forceFreshState = MutableStateFlow(ForceFresh())
    override val state: Flow<CategoryPresenter.State> =
        combine(
            forceFreshState.map { it.isFreshWindowActive() },
            profileManager.selectedProfileFlow.map { it?.levelId ?: NoProfile().value },
            ::Pair,
        )
            // Each request's failure becomes an error state, so the flow goes on and a refresh
            // (retry) requests again.
            .mapLatest { (forceFresh, profileId) ->
                flow { emit(stateWithCategories(getCategories(forceFresh, profileId))) }
                    .catch { emit(handleError(it)) }
                    .single()
            }
            .onStart { emit(CategoryPresenter.State(isLoading = true)) }
            .flowOn(ioDispatcher)

    override fun refresh() {
        forceFreshState.update { ForceFresh.forceNow() }
    }


    /**
     * Logs both inputs and passes them straight to the repository; any exception propagates to the
     * catch in state.
     */
    private suspend fun getCategories(forceFresh: Boolean, profileId: String): List<Category> {
        Timber.d("getCategories() forceFresh: [$forceFresh] profileId: [$profileId]")
        return categoryRepository.getCategories(
            forceFresh = forceFresh,
            profileId = profileId
        )
    }

    private fun handleError(it: Throwable) =
        CategoryPresenter.State(
            isLoading = false,
            exception = errorFormatter.format(it)
        )

    private fun stateWithCategories(categories: List<Category>) =
        CategoryPresenter.State(
            isLoading = false,
            categories = categories
        )
}
