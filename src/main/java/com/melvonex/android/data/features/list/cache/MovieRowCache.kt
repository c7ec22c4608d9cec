/*
 * Turns a network movies row into CachedItemEntity rows in the movies table, and hands each item's
 * badge infos to BadgeCache under that item's row key. Each entity carries an item type from its
 * NetworkMovie subtype, image URLs, serial details, a detail-screen click action, its position in
 * the row and a watched percentage parsed from the lastWatch bytes. toModel maps the stored
 * MovieWithBadges back to BaseMovie through the injected mapper.
 */
package com.melvonex.android.data.features.list.cache

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.daos.MoviesDao
import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.data.features.list.entities.ImageEntity
import com.melvonex.android.data.features.list.entities.MovieWithBadges
import com.melvonex.android.data.features.list.entities.SerialEntity
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlin.math.roundToInt
import okio.ByteString
import timber.log.Timber

class MovieRowCache @Inject constructor(
    private val moviesDao: MoviesDao,
    private val badgeCache: BadgeCache,
    private val movieMapper: Mapper<MovieWithBadges, BaseMovie>,
    private val clickActionMapper: Mapper<ClickAction, ClickActionEntity>,
    private val moshi: Moshi,
    private val rowUniqueIdGenerator: RowUniqueIdGenerator,
) : NetworkRowItemsCache<NetworkRow.Movies, MovieWithBadges, BaseMovie> {

    override fun cacheRow(key: VitrineLoadKey, networkRow: NetworkRow.Movies) {
        Timber.d("cache(), key=[%s], movies.size:[%s]", key, networkRow.moviesList?.movies?.size)
        moviesDao.insertMovies(
            movieEntity = networkRow.moviesList?.movies?.mapIndexed { index, movie ->
                val uniqueIdPart = rowUniqueIdGenerator.generateId(networkRow)

                // The key is movie id, row id and load URL joined by dashes, for example
                // "m1-r1-/home". The same string keys the saved badges.
                val id = "${movie.id.orEmpty()}-$uniqueIdPart-${key.url}"
                // Badges are saved once per movie, before the entity list is inserted. A movie
                // with no badge saves an empty list.
                badgeCache.saveBadges(id, movie.badge?.infos.orEmpty())
                CachedItemEntity(
                    movieRowId = id,
                    id = movie.id.orEmpty(),
                    parentLinkKey = uniqueIdPart,
                    tagId = networkRow.tagId.orEmpty(),
                    url = key.url,
                    titleEn = movie.englishTitle,
                    titleFa = movie.persianTitle.orEmpty(),
                    type = getItemType(input = movie),
                    image = ImageEntity(
                        movie.coverUrl.orEmpty(),
                        movie.pic?.smallUrl.orEmpty(),
                        movie.pic?.mediumUrl.orEmpty(),
                        movie.pic?.bigUrl.orEmpty()
                    ),
                    serial = movie.serial?.let {
                        // Built only when the movie has serial data. Any missing serial field
                        // becomes an empty string.
                        SerialEntity(
                            title = it.title.orEmpty(),
                            episodeTitle = it.episodeTitle.orEmpty(),
                            seasonTitle = it.seasonTitle.orEmpty(),
                            episodeNumber = it.episodeNumber.orEmpty(),
                            seasonId = it.seasonId.orEmpty(),
                        )
                    },
                    clickAction = clickActionMapper.map(buildDetailAction(movie)),
                    profileId = key.profileId,
                    percentWatched = parseLastWatch(movie.lastWatch),
                    pageOrder = index,
                    rowType = CachedItemEntity.RowType.MOVIE.ordinal,
                )
            }.orEmpty()
        )
    }

    /**
     * Builds the detail-screen action from the movie's id, both titles and four cover images. The
     * pic sizes map to large, medium and small, and coverUrl maps to backdrop. Any missing value
     * becomes an empty string.
     */
    private fun buildDetailAction(networkMovie: NetworkMovie): ClickAction.Open.Detail {
        return networkMovie.run {
            ClickAction.Open.Detail(
                uid = id.orEmpty(),
                title = Title(
                    english = englishTitle.orEmpty(),
                    persian = persianTitle.orEmpty()
                ),
                coverArt = CoverArt(
                    large = Image(url = pic?.bigUrl.orEmpty()),
                    medium = Image(url = pic?.mediumUrl.orEmpty()),
                    small = Image(url = pic?.smallUrl.orEmpty()),
                    backdrop = Image(url = coverUrl.orEmpty())
                ),
            )
        }
    }

    /**
     * Stored as enum ordinals, so reordering CachedItemEntity.Type changes what already cached
     * rows decode to. Any subtype not listed here is stored as UNKNOWN.
     */
    private fun getItemType(input: NetworkMovie): Int {
        return when (input) {
            is NetworkMovie.Theater -> CachedItemEntity.Type.THEATER.ordinal
            is NetworkMovie.Thumbnail -> CachedItemEntity.Type.THUMBNAIL.ordinal
            is NetworkMovie.Thumbplay -> CachedItemEntity.Type.THUMB_PLAY.ordinal
            else -> CachedItemEntity.Type.UNKNOWN.ordinal
        }
    }

    override fun toModel(cachedEntity: MovieWithBadges): BaseMovie {
        return movieMapper.map(cachedEntity)
    }

    /**
     * Returns the watched value rounded to an Int, or 0 when it is missing or cannot be parsed.
     */
    private fun parseLastWatch(lastWatch: ByteString?): Int {
        return try {
            // The adapter is fetched from Moshi on every call, inside the try, so a failure here
            // also yields 0.
            val lastWatchAdapter: JsonAdapter<NetworkMovie.LastWatch> =
                moshi.adapter(NetworkMovie.LastWatch::class.java)
            // Reads the ByteString's bytes as UTF-8 to get the JSON body.
            val lastWatchString = lastWatch?.utf8().toString()
            // A null lastWatch becomes the string "null", which Moshi reads as a null object, so
            // the result falls through to 0.
            val parsed = lastWatchAdapter.fromJson(lastWatchString)
            // Float.roundToInt rounds ties upward: 42.4 gives 42, and 42.5 gives 43. A NaN throws
            // and is caught below.
            val value = parsed?.value?.toFloat()?.roundToInt()
            value?.let { Timber.d("successfully parsed %s to %s", lastWatchString, value) }
            value ?: 0
        } catch (e: Exception) {
            // Malformed JSON, a NaN value or any other exception counts as nothing watched.
            0
        }
    }
}
