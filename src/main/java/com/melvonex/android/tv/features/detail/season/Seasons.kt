/*
 * Wraps the whole season list, which is bound as a single item by the season tab presenter.
 */
package com.melvonex.android.tv.features.detail.season

data class Seasons(
    val seasonsList: List<Season>,
)
