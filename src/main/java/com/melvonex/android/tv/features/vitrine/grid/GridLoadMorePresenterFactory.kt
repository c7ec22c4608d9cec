/*
 * Dagger assisted factory that builds a GridLoadMorePresenter for a grid fragment given at
 * runtime.
 */
package com.melvonex.android.tv.features.vitrine.grid

import androidx.leanback.app.VerticalGridSupportFragment
import dagger.assisted.AssistedFactory

@AssistedFactory
fun interface GridLoadMorePresenterFactory {
    fun create(fragment: VerticalGridSupportFragment): GridLoadMorePresenter
}
