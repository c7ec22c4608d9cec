package com.melvonex.listrowfactory.presenters

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PresenterSelector

/**
 * Presenters of the vitrine's rows: every row (all VitrineRows are ListRows) is a horizontal
 * list of cards whose focused card grows a little.
 */
object VitrineClassPresenterSelector {
    fun create(): PresenterSelector {
        val rowPresenter = ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false).apply {
            shadowEnabled = false
            selectEffectEnabled = false
        }
        return ClassPresenterSelector().addClassPresenter(ListRow::class.java, rowPresenter)
    }
}
