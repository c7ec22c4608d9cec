/*
 * Converts network vitrine movie items into domain BaseMovie models. map walks a possibly null
 * list and calls toBaseMovie for each item. toBaseMovie builds the shared pieces once (title,
 * serial, badge, watched progress) and then dispatches on the runtime subtype of NetworkMovie to
 * buildThumbPlay, buildTheater or buildThumbnail. Each builder picks a Series or a Movies variant
 * from the serial flag and attaches cover art and a detail click action. Missing strings become
 * empty strings throughout, any subtype without a branch becomes BaseMovie.Unknown, and Moshi is
 * used only to decode the last-watch payload into a percentage.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.MovieProgress
import com.melvonex.android.domain.features.list.models.Movies
import com.melvonex.android.domain.features.list.models.Serial
import com.melvonex.android.domain.features.list.models.Series
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPic
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Takes its collaborators by injection: badgeMapper converts a possibly null network badge, and
 * networkLinkMapper turns each tag's link key and link type into a click action.
 */
class NetworkBaseMovieMapper @Inject constructor(
    private val moshi: Moshi,
    private val badgeMapper: NullableInputMapper<NetworkMovie.Badge, Badge>,
    private val networkLinkMapper: NetworkLinkMapper,
) : NullableListMapper<NetworkMovie, BaseMovie> {
    /**
     * A null list yields an empty list. Otherwise items are mapped one-to-one and in order, so the
     * output always has the same size as the input; items with an unhandled subtype appear as
     * BaseMovie.Unknown rather than being dropped.
     */
    override fun map(input: List<NetworkMovie>?): List<BaseMovie> {
        return input?.map {
            toBaseMovie(
                it,
            )
        } ?: listOf()
    }

    /**
     * The detail action reuses the same title and cover art objects as the item it belongs to, and
     * a null id becomes an empty string.
     */
    private fun buildDetailAction(
        networkMovie: NetworkMovie,
        title: Title,
        coverArt: CoverArt,
    ): ClickAction.Open.Detail =
        ClickAction.Open.Detail(
            networkMovie.id ?: "",
            title,
            coverArt,
        )

    /**
     * The three size slots are filled from small, medium and large, in that order, each with an
     * empty URL when the images object or the field is null; the fourth slot comes from the cover.
     */
    private fun coverArtFromThumbPlay(
        thumbPlayImages: NetworkMovie.Thumbplay.ThumbPlayImages?,
        movieCover: String?,
    ): CoverArt =
        CoverArt(
            Image(thumbPlayImages?.small ?: "", Image.Ratio.Unspecified),
            Image(thumbPlayImages?.medium ?: "", Image.Ratio.Unspecified),
            Image(thumbPlayImages?.large ?: "", Image.Ratio.Unspecified),
            if (movieCover.isNullOrEmpty()) {
                // A null or empty cover gives Image.empty(), unlike the size slots above, which
                // are built from "" with an Unspecified ratio.
                Image.empty()
            } else {
                Image(
                    movieCover,
                    Image.Ratio.Unspecified,
                )
            },
        )

    /**
     * Has the same shape as coverArtFromThumbPlay but reads smallUrl, mediumUrl and bigUrl from
     * NetworkPic; the theater and thumbnail builders use it.
     */
    private fun coverArtFromPic(
        pic: NetworkPic?,
        movieCover: String?,
    ): CoverArt =
        CoverArt(
            Image(pic?.smallUrl ?: "", Image.Ratio.Unspecified),
            Image(pic?.mediumUrl ?: "", Image.Ratio.Unspecified),
            Image(pic?.bigUrl ?: "", Image.Ratio.Unspecified),
            if (movieCover.isNullOrEmpty()) {
                Image.empty()
            } else {
                Image(
                    movieCover,
                    Image.Ratio.Unspecified,
                )
            },
        )

    /**
     * Returns a whole-number percentage, or 0 whenever nothing usable can be read. When lastWatch
     * is null, the safe call yields null and toString turns it into the text "null", so that case
     * also ends at 0, through either a null parse result or the catch.
     */
    private fun parseWatchedPercent(networkMovie: NetworkMovie?) =
        try {
            // The adapter is looked up on every call, once per mapped item.
            val lastWatchAdapter = moshi.adapter(NetworkMovie.LastWatch::class.java)
            // Read the ByteString's bytes as UTF-8 so the rest can be parsed as JSON
            val str = networkMovie?.lastWatch?.utf8().toString()
            val parsed = lastWatchAdapter.fromJson(str)

            // A percent such as 42.6 becomes 42.6f after toFloat and then 43 after roundToInt.
            val percent =
                parsed
                    ?.percent
                    ?.toFloat()
                    ?.roundToInt()
                    ?.also {
                        // Logs only when a percent was actually produced; failures are silent.
                        Timber.d(
                            "successfully parsed %s to %s",
                            str,
                            it,
                        )
                    }
            // A parse result without a percent falls back to 0.
            percent ?: 0
        } catch (e: Exception) {
            // Any exception gives 0, so one bad entry cannot fail the mapping of the whole list.
            // This includes malformed JSON and a NaN value, which roundToInt rejects.
            0
        }

    /**
     * Accepts null so that every field read can default; a null input reaches the else branch and
     * returns Unknown.
     */
    private fun toBaseMovie(networkMovie: NetworkMovie?): BaseMovie {
        val title =
            Title(
                persian = networkMovie?.title ?: "",
                english = networkMovie?.titleEn ?: "",
            )
        // Built for every item, even non-series ones, but only the Series variants consume it.
        val serial =
            Serial(
                title = networkMovie?.serial?.title ?: "",
                episodeTitle = networkMovie?.serial?.episodeTitle ?: "",
                seasonTitle = networkMovie?.serial?.seasonTitle ?: "",
                seasonId = networkMovie?.serial?.seasonId ?: "",
                episodeNumber = networkMovie?.serial?.episodeNumber ?: "",
            )
        // Only an explicit true selects the Series variants; a false or null flag selects Movies.
        val isSeries = networkMovie?.serial?.isSerial == true
        // Badge mapping is delegated, including the case where the network badge is null.
        val badge =
            badgeMapper.map(
                networkMovie?.badge,
            )
        // Progress is parsed before dispatch, so the JSON decode also runs for items that end up
        // as Unknown.
        val progress = toMovieProgress(networkMovie)
        // Only the ThumbPlay branch takes this value; the theater and thumbnail builders read
        // networkMovie.description themselves.
        val description = networkMovie?.description ?: ""
        // The smart cast in each branch gives the builder its concrete subtype; null and any other
        // subtype reach else.
        return when (networkMovie) {
            is NetworkMovie.Thumbplay -> {
                // The builders receive this explicitly as mapper and reach the cover,
                // detail-action and link helpers through it.
                buildThumbPlay(
                    this,
                    networkMovie,
                    isSeries,
                    title,
                    badge,
                    progress,
                    serial,
                    description,
                )
            }

            is NetworkMovie.Theater -> {
                // Theater items take their cover art from pic rather than from thumbplay images.
                buildTheater(
                    this,
                    networkMovie,
                    isSeries,
                    title,
                    badge,
                    progress,
                    serial,
                )
            }

            is NetworkMovie.Thumbnail -> {
                // Thumbnail items are built with the same argument set as Theater, minus the
                // description.
                buildThumbnail(this, networkMovie, isSeries, title, badge, progress, serial)
            }

            else -> {
                BaseMovie.Unknown
            }
        }
    }

    /**
     * Wraps the parsed percentage, which is 0 on any failure.
     */
    private fun toMovieProgress(networkMovie: NetworkMovie?): MovieProgress =
        MovieProgress(
            parseWatchedPercent(networkMovie),
        )

    /**
     * Fills a full theater card. The Series and Movies variants share almost every field and
     * differ only in that Series carries serial and Movies carries duration text.
     */
    private fun buildTheater(
        mapper: NetworkBaseMovieMapper,
        networkMovie: NetworkMovie.Theater,
        isSeries: Boolean,
        title: Title,
        badge: Badge,
        movieProgress: MovieProgress,
        serial: Serial,
    ): BaseMovie.Theater {
        // The cover art is built once and shared between the card and its detail action.
        val coverArt = mapper.coverArtFromPic(networkMovie.pic, networkMovie.cover)
        return if (isSeries) {
            // Tags map one-to-one to Series.Tag with a link built from the tag's key and type, and
            // null tags give an empty list. Only the first country is kept; an empty or null
            // country list gives empty titles.
            Series.Theater(
                Id(networkMovie.id ?: ""),
                title,
                coverArt,
                mapper.buildDetailAction(
                    networkMovie,
                    title,
                    coverArt,
                ),
                badge,
                movieProgress,
                serial,
                networkMovie.rate ?: "",
                networkMovie.tags?.map { tags ->
                    Series.Tag(
                        Title(
                            tags.title ?: "",
                            tags.titleEn ?: "",
                        ),
                        mapper.networkLinkMapper.map(
                            NetworkClickAction(
                                tags.linkKey,
                                tags.linkType,
                            ),
                        ),
                    )
                }
                    ?: emptyList(),
                Movies.Country(
                    networkMovie.countries?.firstOrNull()?.title ?: "",
                    networkMovie.countries?.firstOrNull()?.titleEn ?: "",
                ),
                networkMovie.description ?: "",
                networkMovie.productionYear ?: "",
                networkMovie.imdbRate ?: "",
                networkMovie.ageRange ?: "",
                networkMovie.languageInfo?.text ?: "",
                networkMovie.quality ?: "",
                networkMovie.director ?: "",
            )
        } else {
            // Same as the Series branch, but it uses Movies.Tag, has no serial, and adds duration
            // text last, which is empty when duration is null.
            Movies.Theater(
                Id(networkMovie.id ?: ""),
                title,
                coverArt,
                mapper.buildDetailAction(
                    networkMovie,
                    title,
                    coverArt,
                ),
                badge,
                movieProgress,
                networkMovie.rate ?: "",
                networkMovie.tags?.map { tags ->
                    Movies.Tag(
                        Title(
                            tags.title ?: "",
                            tags.titleEn ?: "",
                        ),
                        mapper.networkLinkMapper.map(
                            NetworkClickAction(
                                tags.linkKey,
                                tags.linkType,
                            ),
                        ),
                    )
                }
                    ?: emptyList(),
                Movies.Country(
                    networkMovie.countries?.firstOrNull()?.title ?: "",
                    networkMovie.countries?.firstOrNull()?.titleEn ?: "",
                ),
                networkMovie.description ?: "",
                networkMovie.productionYear ?: "",
                networkMovie.imdbRate ?: "",
                networkMovie.ageRange ?: "",
                networkMovie.languageInfo?.text ?: "",
                networkMovie.quality ?: "",
                networkMovie.director ?: "",
                networkMovie.duration?.text ?: "",
            )
        }
    }

    /**
     * Mirrors buildTheater field for field but produces the Thumbnail variants. Serial and
     * duration follow the same split as in the theater case.
     */
    private fun buildThumbnail(
        mapper: NetworkBaseMovieMapper,
        networkMovie: NetworkMovie.Thumbnail,
        isSeries: Boolean,
        title: Title,
        badge: Badge,
        movieProgress: MovieProgress,
        serial: Serial,
    ): BaseMovie.Thumbnail {
        // Cover art comes from pic and cover, exactly as for theater items.
        val coverArt = mapper.coverArtFromPic(networkMovie.pic, networkMovie.cover)
        return if (isSeries) {
            // Tag, country and optional-string handling match the theater Series branch: null tags
            // give an empty list, only the first country is used, and missing values become empty
            // strings.
            Series.Thumbnail(
                Id(networkMovie.id ?: ""),
                title,
                coverArt,
                mapper.buildDetailAction(
                    networkMovie,
                    title,
                    coverArt,
                ),
                badge,
                movieProgress,
                serial,
                networkMovie.rate ?: "",
                networkMovie.tags?.map { tags ->
                    Series.Tag(
                        Title(
                            tags.title ?: "",
                            tags.titleEn ?: "",
                        ),
                        mapper.networkLinkMapper.map(
                            NetworkClickAction(
                                tags.linkKey,
                                tags.linkType,
                            ),
                        ),
                    )
                }
                    ?: emptyList(),
                Movies.Country(
                    networkMovie.countries?.firstOrNull()?.title ?: "",
                    networkMovie.countries?.firstOrNull()?.titleEn ?: "",
                ),
                networkMovie.description ?: "",
                networkMovie.productionYear ?: "",
                networkMovie.imdbRate ?: "",
                networkMovie.ageRange ?: "",
                networkMovie.languageInfo?.text ?: "",
                networkMovie.quality ?: "",
                networkMovie.director ?: "",
            )
        } else {
            // Like the Series branch but without serial, and with duration text appended at the
            // end.
            Movies.Thumbnail(
                Id(networkMovie.id ?: ""),
                title,
                coverArt,
                mapper.buildDetailAction(
                    networkMovie,
                    title,
                    coverArt,
                ),
                badge,
                movieProgress,
                networkMovie.rate ?: "",
                networkMovie.tags?.map { tags ->
                    Movies.Tag(
                        Title(
                            tags.title ?: "",
                            tags.titleEn ?: "",
                        ),
                        mapper.networkLinkMapper.map(
                            NetworkClickAction(
                                tags.linkKey,
                                tags.linkType,
                            ),
                        ),
                    )
                }
                    ?: emptyList(),
                Movies.Country(
                    networkMovie.countries?.firstOrNull()?.title ?: "",
                    networkMovie.countries?.firstOrNull()?.titleEn ?: "",
                ),
                networkMovie.description ?: "",
                networkMovie.productionYear ?: "",
                networkMovie.imdbRate ?: "",
                networkMovie.ageRange ?: "",
                networkMovie.languageInfo?.text ?: "",
                networkMovie.quality ?: "",
                networkMovie.director ?: "",
                networkMovie.duration?.text ?: "",
            )
        }
    }

    /**
     * Builds the smaller ThumbPlay card, which carries no tags, country, rate or duration.
     */
    private fun buildThumbPlay(
        mapper: NetworkBaseMovieMapper,
        networkMovie: NetworkMovie.Thumbplay,
        isSeries: Boolean,
        title: Title,
        badge: Badge,
        movieProgress: MovieProgress,
        serial: Serial,
        description: String,
    ): BaseMovie.ThumbPlay {
        // Unlike the other builders, the cover art here comes from the thumbplay image set.
        val coverArt = mapper.coverArtFromThumbPlay(networkMovie.thumbPlayImages, networkMovie.cover)
        // The description was already defaulted to an empty string in toBaseMovie, so it is passed
        // through unchanged.
        return if (isSeries) {
            Series.ThumbPlay(
                Id(networkMovie.id ?: ""),
                title,
                coverArt,
                mapper.buildDetailAction(
                    networkMovie,
                    title,
                    coverArt,
                ),
                badge,
                movieProgress,
                serial,
                description,
            )
        } else {
            // Matches the Series branch except that serial is left out.
            Movies.ThumbPlay(
                Id(networkMovie.id ?: ""),
                title,
                coverArt,
                mapper.buildDetailAction(
                    networkMovie,
                    title,
                    coverArt,
                ),
                badge,
                movieProgress,
                description,
            )
        }
    }
}
