package com.melvonex.android.tv.core.extensions

import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter

/**
 * Property form of [getVerticalGridMutableAdapter].
 */
val VerticalGridSupportFragment.verticalGridMutableAdapter: ArrayObjectAdapter?
    get() = getVerticalGridMutableAdapter()
