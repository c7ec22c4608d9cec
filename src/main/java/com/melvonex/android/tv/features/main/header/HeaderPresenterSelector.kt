package com.melvonex.android.tv.features.main.header

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.RowHeaderPresenter
import com.melvonex.android.tv.features.main.header.views.presenters.LocalizableRowHeaderPresenter
import javax.inject.Inject

/**
 * Presenters of the browse headers: menu pages show their localized title, other rows the
 * standard header.
 */
class HeaderPresenterSelector @Inject constructor() : PresenterSelector() {
    private val rowHeaderPresenter = RowHeaderPresenter()
    private val localizableRowHeaderPresenter = LocalizableRowHeaderPresenter()

    override fun getPresenter(item: Any?): Presenter =
        if (item is HeaderPageRow) localizableRowHeaderPresenter else rowHeaderPresenter
}
