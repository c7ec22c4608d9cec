/*
 * Flattens a parsed MovieResponse into the one Movie the screens use, together with its login
 * block. The login block is passed through unchanged whether or not a movie is built. The
 * companion function from first checks that general information and a uid are present. It then
 * copies each nested field into the matching Movie argument, and where Movie needs non-null text
 * or numbers it fills in defaults.
 */
package com.melvonex.android.tv.models.entities

import com.melvonex.android.tv.models.entities.legacy.LegacyWatchAction

/**
 * A [MovieResponse] turned into what the screens use: the title, or the sign-in state that kept
 * it from being read.
 */
data class TransientMovieResponse(
    val movie: Movie?,
    val login: MovieResponse.Login?,
) {
    companion object {
        /**
         * No movie comes out of a response without general information or a uid.
         */
        fun from(response: MovieResponse): TransientMovieResponse {
            // Both values are read once into locals, so the check below can smart-cast general and
            // uid to non-null.
            val general = response.general
            val uid = general?.uid
            // Either a null or an empty uid stops here. For example, a response with general
            // filled in but no uid gives movie null, and callers then read login to see why.
            if (general == null || uid.isNullOrEmpty()) {
                return TransientMovieResponse(null, response.login)
            }
            // Missing title, director, country, year and IMDb rate become empty text. A missing
            // rate count becomes 0, and a missing hasWish becomes false. The other fields stay
            // null when absent.
            val movie = Movie(
                uid = uid,
                title = general.title.orEmpty(),
                movie_title_en = general.titleEn,
                description = general.description,
                director = general.director.orEmpty(),
                country_1 = general.country.orEmpty(),
                produced_year = general.producedYear.orEmpty(),
                hd = general.hd,
                durationInMin = general.duration?.value,
                durationText = general.duration?.text,
                imdb_rate = general.imdbRate.orEmpty(),
                is_dubbed = general.isDubbed,
                ageRange = general.ageRange,
                cover = general.cover,
                thumbPlay = general.thumbPlay,
                pic = general.pic,
                watch_action = response.watchAction?.let { LegacyWatchAction.from(it, general) },
                wish_link = response.wish?.link,
                has_wish = response.wish?.hasWish == true,
                price_txt = general.priceText,
                ratePercent = response.rate?.percent,
                rate_cnt = response.rate?.count ?: 0,
                rateEnabled = response.rate?.enable,
                userRateStatus = response.rate?.userRate?.likeStatus,
                categories = general.categories,
                activeFeatures = general.activeFeatures,
                message = general.message,
                badgeMovies = general.badges,
                serialInfo = response.serial?.let {
                    // it.isSerial == true turns a null isSerial into false.
                    Movie.SerialInfo(it.isSerial == true, it.seasonId, it.part, it.episodeTitle)
                },
                castSkip = response.castSkip,
                nextSerialPart = response.nextSerialPart,
                sendVisitStats = response.visitStats,
                surveys = response.watchAction?.surveys,
                adsUrl = general.adsUrl,
            )
            // login goes along even when a movie was built, so callers can look at both.
            return TransientMovieResponse(movie, response.login)
        }
    }
}
