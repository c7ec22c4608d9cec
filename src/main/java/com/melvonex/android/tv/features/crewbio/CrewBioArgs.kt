package com.melvonex.android.tv.features.crewbio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the caller already knows about a crew member, handed to [CrewBioFragment] so the page can
 * show it while the full bio loads. [photoPath] is the member's link (a tag id, or a path whose
 * last segment is one) that the bio request takes.
 */
@Parcelize
data class CrewBioArgs(
    val name: String,
    val title: String,
    val imageUrl: String,
    val photoPath: String,
    val bio: String,
) : Parcelable {
    /** The key the crew's bio and movies are requested with. */
    val linkKey: String
        get() = photoPath

    /** The member's own link, kept when the server sends none. */
    val url: String
        get() = photoPath
}
