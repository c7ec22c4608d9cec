package com.melvonex.android.tv.widgets

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * The row of a title's crew (actors or other crew); its own type lets a presenter selector give
 * it the crew card row presenter.
 */
class CrewListRow(header: HeaderItem, adapter: ObjectAdapter) : ListRow(header, adapter)
