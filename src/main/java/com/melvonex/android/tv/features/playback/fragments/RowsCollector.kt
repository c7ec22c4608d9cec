/*
 * Forwards a collected rows list to PlaybackFragment's class-level handler for this fragment.
 */
package com.melvonex.android.tv.features.playback.fragments

internal suspend fun PlaybackFragment.onRowsCollected(rows: List<Any>) {
    PlaybackFragment.onRowsChanged(this, rows)
}
