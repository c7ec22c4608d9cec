package com.melvonex.android.tv.features.crewbio.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * The titles the crew member took part in.
 */
class ArtistMoviesListRow(header: HeaderItem, adapter: ObjectAdapter) : ListRow(header, adapter)
