/*
 * Formats movie metadata with the activity's string resources, returning null wherever a value is
 * absent or false so that no text is produced for it.
 */
package com.melvonex.android.tv.features.playback.glue

import android.content.Context
import com.melvonex.android.tv.R
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class MovieMetadataFormatterDefault @Inject constructor(
    @param:ActivityContext val context: Context
) : MovieMetadataFormatter {
    override fun formatDirector(director: String?): String? {
        if (director == null) return null

        return context.getString(R.string.director, director)
    }

    override fun formatCountryAndYear(
        country: String?,
        productionYear: String?
    ): String? {
        // Both blank gives null, a year alone gives the year, both present use the product_of
        // template, and a country alone is returned as is, e.g. "Italy" with a blank year gives
        // "Italy".
        return if (country.isNullOrBlank() && productionYear.isNullOrBlank()) {
            null
        } else if (country.isNullOrBlank() || !productionYear.isNullOrBlank()) {
            if (country.isNullOrBlank() && !productionYear.isNullOrBlank()) {
                productionYear
            } else {
                context.getString(R.string.product_of, country, productionYear)
            }
        } else {
                country
            }
        }

    override fun formatSubtitle(hasSubtitle: Boolean): String? {
        return if (hasSubtitle) context.getString(R.string.has_subtitle) else null
    }

    override fun formatDubbed(isDubbed: Boolean?): String? {
        return if (isDubbed == true) context.getString(R.string.is_dubbed) else null
    }

    override fun formatHd(isHd: Boolean?): String? {
        return if (isHd == true) context.getString(R.string.hd_quality) else null
    }

    override fun formatDuration(duration: String?): String? {
        // The duration is returned unchanged, and null stays null.
        return duration?.let { it }
    }
}
