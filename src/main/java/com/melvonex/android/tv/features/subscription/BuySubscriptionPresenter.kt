package com.melvonex.android.tv.features.subscription

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import javax.inject.Inject

/**
 * The grid of subscription packages: [COLUMNS] cards a row, a small zoom on the focused card and
 * no shadows (the cards draw their own focused background).
 */
class BuySubscriptionPresenter @Inject constructor() :
    VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false) {

    init {
        numberOfColumns = COLUMNS
        shadowEnabled = false
    }

    companion object {
        const val COLUMNS = 3
    }
}
