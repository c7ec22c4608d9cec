package com.melvonex.android.tv.widgets

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * The row that holds the season tabs of a series.
 */
class TabRow(header: HeaderItem, adapter: ObjectAdapter) : ListRow(header, adapter)
