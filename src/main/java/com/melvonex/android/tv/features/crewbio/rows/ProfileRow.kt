package com.melvonex.android.tv.features.crewbio.rows

import androidx.leanback.widget.Row
import com.melvonex.android.domain.features.list.models.Crew

/**
 * The top row of the crew bio page: picture, name and birth year.
 */
class ProfileRow(val crew: Crew) : Row()
