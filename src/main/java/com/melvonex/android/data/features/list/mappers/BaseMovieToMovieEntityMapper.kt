/*
 * Flattens a domain movie and its row, page and profile context from Args into one
 * CachedItemEntity for the local cache. The click action goes through an injected mapper. A Series
 * also adds its episode details. The movie's subtype and the row kind are stored as enum ordinals,
 * not as names.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.data.features.list.entities.ImageEntity
import com.melvonex.android.data.features.list.entities.SerialEntity
import com.melvonex.android.data.features.list.entities.toMoreEntity
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.Recommendation
import com.melvonex.android.domain.features.list.models.Series
import javax.inject.Inject

class BaseMovieToMovieEntityMapper @Inject constructor(
    private val clickActionToEntityMapper: Mapper<ClickAction, ClickActionEntity>
) :
    Mapper<Args, CachedItemEntity> {

    /**
     * The cache key joins the movie id and the page url, so movie id 42 on url "u" gets "42--u",
     * and the same movie on two pages gets two distinct keys.
     */
    override fun map(input: Args): CachedItemEntity {
        with(input) {
            // Ordinals tie the stored numbers to the declaration order of CachedItemEntity.Type
            // and RowType, so reordering those enums changes what is written here. serial stays
            // null for any movie that is not a Series.
            return CachedItemEntity(
                movieRowId = "${movie.id}--$url",
                id = movie.id,
                rowId = row.id,
                rowTitle = row.title,
                tagId = row.tagId,
                titleEn = movie.title.english,
                titleFa = movie.title.persian,
                profileId = profileId,
                image = ImageEntity(
                    coverUrl = movie.coverArt.backdrop.url,
                    small = movie.coverArt.small.url,
                    medium = movie.coverArt.medium.url,
                    large = movie.coverArt.large.url
                ),
                serial = (movie as? Series)?.let { series ->
                    SerialEntity(
                        title = series.serial.title,
                        episodeTitle = series.serial.episodeTitle,
                        seasonTitle = series.serial.seasonTitle,
                        seasonId = series.serial.seasonId,
                        episodeNumber = series.serial.episodeNumber
                    )
                },
                percentWatched = movie.movieProgress.percent,
                clickAction = clickActionToEntityMapper.map(movie.clickAction),
                type = movie.toEntityType().ordinal,
                rowType = CachedItemEntity.RowType.MOVIE.ordinal,
                url = url,
                nextPageUrl = nextPageUrl,
                pageOrder = pageOrder,
                more = more.toMoreEntity(),
                )
        }
    }

    /**
     * The branches are checked in order, so a movie matching Recommendation and another listed
     * subtype is stored as RECOMMENDATION. Any subtype not listed falls to UNKNOWN.
     */
    private fun BaseMovie.toEntityType(): CachedItemEntity.Type =
        when (this) {
            is Recommendation -> CachedItemEntity.Type.RECOMMENDATION
            is BaseMovie.Theater -> CachedItemEntity.Type.THEATER
            is BaseMovie.ThumbPlay -> CachedItemEntity.Type.THUMB_PLAY
            is BaseMovie.Thumbnail -> CachedItemEntity.Type.THUMBNAIL
            else -> CachedItemEntity.Type.UNKNOWN
        }
}
