/*
 * Chooses a presenter for each grid item. The loading marker and the next-page failure marker each
 * get their own presenter, and any other item, null included, is drawn as a movie card.
 */
package com.melvonex.android.tv.features.vitrine.grid

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.LoadingRowItem
import com.melvonex.android.domain.features.list.models.NextPageLoadFailureRowItem
import com.melvonex.listrowfactory.presenters.LoadingGridItemPresenter
import com.melvonex.listrowfactory.presenters.NextPageLoadFailureGridItemPresenter
import com.melvonex.listrowfactory.presenters.movie.MovieCardPresenter
import javax.inject.Inject

class GridPresenterSelector
@Inject
constructor(
    private val typefaceHelper: TypefaceHelper,
) : PresenterSelector() {
    // A new presenter instance is built on every call rather than being reused.
    override fun getPresenter(item: Any?): Presenter = when (item) {
        is LoadingRowItem -> LoadingGridItemPresenter()
        is NextPageLoadFailureRowItem -> NextPageLoadFailureGridItemPresenter()
        else -> MovieCardPresenter(typefaceHelper)
    }
}
