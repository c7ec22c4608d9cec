package com.melvonex.android.tv.features.crewbio

/**
 * The crew member's biography: the bio row shows its first lines, a click opens the whole text.
 */
data class BioDescription(val description: String) {
    val text: String
        get() = description
}
