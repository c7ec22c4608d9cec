/*
 * Declares the categories screen contract: the view model exposes State (a loading flag and a
 * category list), takes Event inputs such as a retry tap, and emits one-off Effect values such as
 * a load-failure message.
 */
package com.melvonex.android.tv.features.category

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.compose.base.UnidirectionalViewModel

interface CategoriesContract : UnidirectionalViewModel<CategoriesContract.Event, CategoriesContract.Effect, CategoriesContract.State> {
    data class State(
        val isLoading: Boolean = false,
        val categories: List<Category> = emptyList(),
    )

    sealed interface Event {
        object OnRetryClicked : Event
    }

    sealed interface Effect {
        data class ShowCategoriesLoadingFailed(val errorResource: StringResource) : Effect
    }
}
