package com.melvonex.android.tv.features.crewbio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the caller already knows about a crew member, handed to [CrewBioFragment] so the page can
 * show it while the full bio loads. [title] is the member's name as shown; [linkKey] is the
 * member's link (a tag id, or a path whose last segment is one) that the bio request takes.
 */
@Parcelize
data class CrewBioArgs(
    val title: String,
    val imageUrl: String,
    val linkKey: String,
    val bio: String,
    val birthYear: String,
) : Parcelable
