package com.melvonex.android.tv.features.vitrine.domain

/**
 * Why a vitrine came back empty: the list itself has nothing, or the chosen filters match nothing.
 */
sealed interface VitrineEmptyState {
    data object EmptyTag : VitrineEmptyState

    data object WithFilters : VitrineEmptyState
}
