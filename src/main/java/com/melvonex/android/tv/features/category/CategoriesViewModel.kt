/*
 * Turns the category presenter's state into this screen's state and one-time effects. Once
 * created, it collects the presenter's state eagerly in viewModelScope. Each value copies
 * isLoading and categories into the UI state, and sends an effect when it carries an exception.
 * Screen events arrive through onEvent. A retry asks the presenter to refresh, and the new states
 * come back through that same collection.
 */
package com.melvonex.android.tv.features.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.shared.features.category.CategoryPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class CategoriesViewModel @Inject constructor(
    private val categoryPresenter: CategoryPresenter,
    private val categoryListToTagRowMapper: Mapper<List<Category>, BaseRow.Tags>,
) : ViewModel(), CategoriesContract {
    /**
     * With unlimited capacity, trySend succeeds while the channel is open, so effects sent before
     * the screen collects are kept rather than dropped. receiveAsFlow gives each effect to only
     * one collector.
     */
    private val effectChannel = Channel<CategoriesContract.Effect>(Channel.UNLIMITED)
    override val effects: Flow<CategoriesContract.Effect> = effectChannel.receiveAsFlow()
    /**
     * Holds the State() defaults until the first presenter value is copied in.
     */
    private val mutableState = MutableStateFlow(CategoriesContract.State())
    override val state: StateFlow<CategoriesContract.State> =
        mutableState.asStateFlow()

    init {
        // Mirror the presenter's state into this view model's UI state.
        viewModelScope.launch {
            categoryPresenter
                .state
                .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = CategoryPresenter.State(isLoading = true))
                .collect {
                    updateState(it)
                }
        }
    }

    private fun updateState(state: CategoryPresenter.State) {
        // Only isLoading and categories are replaced. Any other fields of the current UI state are
        // kept.
        mutableState.update { currentState ->
            currentState.copy(
                isLoading = state.isLoading,
                categories = state.categories,
            )
        }
        // A failed load is told once to the screen, which offers a retry.
        state.exception?.let { error ->
            effectChannel.trySend(CategoriesContract.Effect.ShowCategoriesLoadingFailed(error))
        }
    }

    override fun onEvent(event: CategoriesContract.Event) {
        when (event) {
            is CategoriesContract.Event.OnRetryClicked -> onRetryClicked()
        }
    }

    /**
     * Returns nothing. The refreshed result reaches the screen through the collection started in
     * init.
     */
    fun onRetryClicked() {
        Timber.d("onRetryClicked()")
        categoryPresenter.refresh()
    }
}
