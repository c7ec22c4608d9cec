/*
 * Turns any selected card item into a header state in two steps. Fields reached through shared
 * interfaces (title, description, cover, thumbnail) form a base, then the concrete item type adds
 * its own fields. Empty strings become null throughout, so the header can hide blank parts. A null
 * or unknown item gets the base alone, with an empty title.
 */
package com.melvonex.android.tv.features.vitrine

import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.Movies
import com.melvonex.android.domain.features.list.models.Series
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasDescription
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.MovieType
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.SeriesInfo
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.VitrineHeaderState
import com.melvonex.listrowfactory.getLocalizedTitle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the header of the selected card from what the card's item carries: title, rates, age,
 * facts (duration, year, country, language), description, logo and pictures; series get their
 * season/episode line and live channels the time of the current programme.
 */
class VitrineHeaderStateFactoryDefault @Inject constructor() : VitrineHeaderStateFactory {

    override fun createHeaderState(item: Any?): VitrineHeaderState {
        // An item without a title, including null, gets an empty title, not null.
        val title = (item as? HasTitle)?.title?.getLocalizedTitle().orEmpty()
        val description = (item as? HasDescription)?.description?.takeIf { it.isNotEmpty() }
        val coverArt = (item as? HasCover)?.coverArt
        // The first non-empty URL in the order backdrop, background, backgroundHeader, landscape,
        // large is used. For example, an empty backdrop and a filled background give the
        // background URL; if all are empty the cover is null.
        val cover = coverArt?.let { art ->
            listOf(art.backdrop, art.background, art.backgroundHeader, art.landscape, art.large)
                .firstOrNull { it.url.isNotEmpty() }?.url
        }
        val thumbnail = coverArt?.thumbnail?.url?.takeIf { it.isNotEmpty() }
        val base = VitrineHeaderState(
            title = title,
            description = description,
            cover = cover,
            thumbnail = thumbnail,
        )
        // Branches are tried top to bottom. A Series that matches neither Series.Theater nor
        // Series.Thumbnail gets only the season and episode line, with no rates or facts. The
        // Series facts leave out the duration that movies show.
        return when (item) {
            is Movies.Theater -> base.withFacts(
                item.ratingLabel, item.imdbRate, item.ageRange, item.movieLogo,
                listOf(item.duration, item.productionYear, item.country.title, item.languageInfo),
            )

            is Movies.Thumbnail -> base.withFacts(
                item.ratingLabel, item.imdbRate, item.ageRange, item.movieLogo,
                listOf(item.duration, item.productionYear, item.country.title, item.languageInfo),
            )

            is Series.Theater -> base.withFacts(
                item.ratingLabel, item.imdbRate, item.ageRange, item.movieLogo,
                listOf(item.productionYear, item.country.title, item.languageInfo),
            ).asSeries(item.serial.seasonTitle, item.serial.episodeTitle)

            is Series.Thumbnail -> base.withFacts(
                item.ratingLabel, item.imdbRate, item.ageRange, item.movieLogo,
                listOf(item.productionYear, item.country.title, item.languageInfo),
            ).asSeries(item.serial.seasonTitle, item.serial.episodeTitle)

            is Series -> base.asSeries(item.serial.seasonTitle, item.serial.episodeTitle)

            is Channel -> base.copy(
                logo = item.movieLogo.takeIf { it.isNotEmpty() },
                movieType = if (item.isLive) MovieType.LIVE else MovieType.MOVIE,
                liveTime = item.liveTimestamp.takeIf { it > 0 }?.let(::formatTime),
            )

            else -> base
        }
    }

    /**
     * Blank rates, age and logo become null, and blank facts are dropped while the rest keep their
     * order. For example, four facts with two empty leave a list of two.
     */
    private fun VitrineHeaderState.withFacts(
        rate: String,
        imdbRate: String,
        minAge: String,
        logo: String,
        facts: List<String>,
    ) = copy(
        rate = rate.takeIf { it.isNotEmpty() },
        imdbRate = imdbRate.takeIf { it.isNotEmpty() },
        minAge = minAge.takeIf { it.isNotEmpty() },
        logo = logo.takeIf { it.isNotEmpty() },
        metadatas = facts.filter { it.isNotEmpty() }.toImmutableList(),
    )

    /**
     * Season and episode are joined with " - ". Only one present gives that one alone, and both
     * empty give null. showDate is always null here.
     */
    private fun VitrineHeaderState.asSeries(seasonTitle: String, episodeTitle: String) = copy(
        movieType = MovieType.SERIES,
        seriesInfo = SeriesInfo(
            showDate = null,
            seasonAndEpisode = listOf(seasonTitle, episodeTitle).filter { it.isNotEmpty() }
                .joinToString(" - ").takeIf { it.isNotEmpty() },
        ),
    )

    /** The server gives seconds or milliseconds since the epoch; shown as hours:minutes. */
    private fun formatTime(timestamp: Long): String {
        // Values below the threshold are taken as seconds. For example, 1_000_000_000 becomes
        // 1_000_000_000_000 ms, while larger values are used as milliseconds unchanged. The time
        // is formatted in the default locale and time zone, with a new formatter each call.
        val millis = if (timestamp < 100_000_000_000L) timestamp * 1000 else timestamp
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))
    }
}
