package com.melvonex.listrowfactory

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

/**
 * given list of data and presenter fill adapter data for binding into view
 */
internal class DataArrayObjectAdapter : ArrayObjectAdapter {

    /**
     * set data given presenter decides
     */
    constructor(presenter: PresenterSelector, data: List<Any>) : super(presenter) {
        // The adapter is empty here, so inserting at 0 keeps data in its given order. An empty
        // list leaves the adapter empty.
        addAll(0, data)
    }

    /**
     * set data with a single presenter
     */
    constructor(presenter: Presenter, data: List<Any>) : super(presenter) {
        addAll(0, data)
    }
}
