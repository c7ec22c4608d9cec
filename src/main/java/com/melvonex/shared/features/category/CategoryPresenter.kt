/*
 * Declares a category-list state exposed as a flow, plus a way to ask for the categories to be
 * loaded again.
 */
package com.melvonex.shared.features.category

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.category.model.Category
import kotlinx.coroutines.flow.Flow

interface CategoryPresenter {
    data class State(
        val isLoading: Boolean,
        val categories: List<Category> = emptyList(),
        val exception: StringResource? = null,
    ) {
        companion object {
            /**
             * Starting state: loading, with no categories and no error.
             */
            fun loading() = State(isLoading = true)
        }
    }

    val state: Flow<State>

    fun refresh()
}
