/*
 * Builds the playback screen's list rows once from a MediaMetaData and offers them as a
 * single-value flow. AdapterHelper creates the rows; this class decides which rows exist and in
 * what order.
 */
package com.melvonex.android.tv.features.playback

import androidx.leanback.widget.ListRow
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.melvonex.android.tv.core.utils.AdapterHelper
import com.melvonex.android.tv.features.detail.season.Episode
import com.melvonex.android.tv.features.detail.season.toVitrineThumbnail
import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.MediaMetaData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The rows under the player: the next episode, then each season's episodes, then the
 * recommendations. Rows without items are left out.
 */
class PlaybackRowsHandlerDefault @Inject constructor(
    private val adapterHelper: AdapterHelper,
) : PlaybackRowsHandler {

    /**
     * flowOf emits one list and completes. Later changes to movie are not observed, so a fresh
     * list needs a new call.
     */
    override fun observeRows(movie: MediaMetaData): Flow<List<ListRow>> = flowOf(buildRows(movie))

    private fun buildRows(movie: MediaMetaData): List<ListRow> = buildList {
        // The next episode is skipped when it is missing or its uid is null or empty. Its
        // thumbnail uses the big image, then the small one, else null.
        movie.nextSerialPart
            ?.takeIf { !it.uid.isNullOrEmpty() }
            ?.let { next ->
                val thumbnail = ListDataItem.MovieThumbnail(
                    uid = next.uid,
                    movie_title = next.title,
                    movie_title_en = null,
                    pic = null,
                    normalThumb = next.thumbnails?.big ?: next.thumbnails?.small,
                    description = null,
                    duration = null,
                ).toVitrineThumbnail()
                add(adapterHelper.createNextEpisodeListRow(thumbnail))
            }
        // A null season list counts as empty. Each season becomes one row named by its title, in
        // the order given.
        movie.otherEpisodes.orEmpty().forEach { season ->
            val episodes: List<VitrineThumbnail> = season.episodes.orEmpty().map(::Episode)
            if (episodes.isNotEmpty()) {
                add(adapterHelper.createSeasonListRow(seasonName = season.title, episodes = episodes))
            }
        }
        // Null or empty recommendations add no row. Each movie is wrapped as an Episode, just like
        // the season items.
        movie.recommendedMovies
            ?.takeIf { it.isNotEmpty() }
            ?.let { movies -> add(adapterHelper.createRecommendationsListRow(movies.map(::Episode))) }
    }
}
