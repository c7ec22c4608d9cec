package com.melvonex.android.tv.features.crewbio.rows

import androidx.leanback.widget.Row
import com.melvonex.android.tv.features.crewbio.BioDescription

/**
 * The row holding the crew member's biography text.
 */
class BioRow(val bioDescription: BioDescription) : Row() {
    val bio: BioDescription
        get() = bioDescription
}
