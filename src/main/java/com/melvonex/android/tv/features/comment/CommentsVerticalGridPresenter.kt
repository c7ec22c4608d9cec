package com.melvonex.android.tv.features.comment

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter

/**
 * The grid of a title's comments: [COLUMNS] text cards a row, a small zoom on the focused card and
 * no shadows.
 */
class CommentsVerticalGridPresenter :
    VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false) {

    init {
        numberOfColumns = COLUMNS
        shadowEnabled = false
    }

    companion object {
        const val COLUMNS = 3
    }
}
