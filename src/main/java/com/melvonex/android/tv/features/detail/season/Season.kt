/*
 * One season, holding its id, its display title and the episodes listed under it.
 */
package com.melvonex.android.tv.features.detail.season

data class Season(
    val id: Int,
    val title: String,
    val episodes: List<Episode>,
)
