/*
 * Contract for supplying a media item's Leanback rows as a flow of complete row lists.
 */
package com.melvonex.android.tv.features.playback

import androidx.leanback.widget.ListRow
import com.melvonex.android.tv.models.entities.MediaMetaData
import kotlinx.coroutines.flow.Flow

interface PlaybackRowsHandler {
    fun observeRows(movie: MediaMetaData): Flow<List<ListRow>>
}
