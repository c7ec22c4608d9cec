/*
 * Fills the text labels of a movie detail view holder from a Movie, with one private helper per
 * label, called in a fixed order by bindMovie. The helpers look views up by id, show them through
 * showText, and several also reveal a divider next to the label. Most labels that get no data keep
 * their layout visibility, while the age, IMDb and director labels are hidden explicitly. Country,
 * year and director text come from MovieMetadataFormatter, and the English typeface comes from
 * TypefaceHelper.
 */
package com.melvonex.android.tv.features.detail.formatters

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Presenter
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.toHtml
import com.melvonex.android.tv.features.detail.extensions.findHolderView
import com.melvonex.android.tv.features.detail.extensions.showText
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.metadata.extractMinAge
import com.melvonex.android.tv.features.playback.glue.MovieMetadataFormatter
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.androidcore.commons.hide
import com.melvonex.androidcore.commons.show
import dagger.Lazy
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MovieUiBinderImpl @Inject constructor(
    private val languageProvider: LanguageProvider,
    private val typefaceHelper: TypefaceHelper,
    private val metadataFormatter: MovieMetadataFormatter,
    private val debugEligibility: Lazy<DebugEligibility>,
) : MovieUiBinder {

    override fun bindMovie(movie: Movie, viewHolder: Presenter.ViewHolder?) {
        showTitles(viewHolder, movie.title, movie.movie_title_en)
        showDirector(viewHolder, movie.director)
        showCountry(viewHolder, movie.country_1, movie.produced_year)
        showHd(viewHolder, movie.hd)
        showDuration(viewHolder, movie.durationText)
        showImdbRate(
            viewHolder,
            movie.imdb_rate,
            movie.hasFeature(MovieResponse.General.ActiveFeatures.IMDB_SHOW),
        )
        showDubbed(viewHolder, movie.is_dubbed)
        showSubtitle(viewHolder, movie.hasSubtitle())
        showDescription(viewHolder, movie.description)
        showAgeLimit(viewHolder, movie.ageRange)
        // Runs only when debug eligibility is granted; the Lazy wrapper delays creating
        // DebugEligibility until the first bind. This call must stay after showTitles, because it
        // appends to the same title view and would otherwise be overwritten.
        if (debugEligibility.get().get()) {
            showLastWatchedPosition(viewHolder, movie.lastWatchedPosInSec)
        }
    }

    private fun showLastWatchedPosition(
        viewHolder: Presenter.ViewHolder?,
        lastWatchedPosInSec: Long
    ) {
        // The text is appended straight after the title with no separator, e.g. "Title" and 120
        // give "TitlelastWatchedSeconds=120".
        viewHolder?.findHolderView<TextView>(R.id.text_view_title)
            ?.append("lastWatchedSeconds=$lastWatchedPosInSec")

    }

    private fun showDescription(viewHolder: Presenter.ViewHolder?, description: String?) {
        // The takeIf on viewHolder skips the HTML conversion when there is no holder; a blank
        // description leaves the view untouched.
        description?.nonBlankOrNull()
            ?.takeIf { viewHolder != null }
            ?.also { desc ->
                viewHolder?.findHolderView<TextView>(R.id.text_view_description)?.showText(desc.toHtml())
            }
    }

    private fun showAgeLimit(viewHolder: Presenter.ViewHolder?, ageRange: String?) {
        viewHolder?.findHolderView<TextView>(R.id.text_view_age_limit)?.also { textView ->
            val minAge = extractMinAge(ageRange)
            // A null minimum age hides the label instead of leaving an earlier value visible.
            if (minAge == null) {
                textView.hide()
            } else {
                textView.showText(textView.resources.getString(R.string.age_limit, minAge))
            }
        }
    }

    private fun showCountry(
        viewHolder: Presenter.ViewHolder?,
        country: String,
        producedYear: String
    ) {
        val countryAndYear = metadataFormatter.formatCountryAndYear(country, producedYear)

        if (!countryAndYear.isNullOrBlank()) {
            viewHolder?.findHolderView<TextView>(R.id.text_view_country)?.showText(countryAndYear)
            // The duration divider is revealed only together with non-blank country text.
            viewHolder?.findHolderView<View>(R.id.divider_duration)?.show()
        }
    }

    private fun showDirector(viewHolder: Presenter.ViewHolder?, movieDirector: String) {
        val directorLabel = metadataFormatter.formatDirector(movieDirector)
        val directorTextView = viewHolder?.findHolderView<TextView>(R.id.text_view_director)

        // A null label hides the director view and leaves the country divider untouched.
        if (directorLabel == null) {
            directorTextView?.hide()
            return
        }

        directorTextView?.showText(directorLabel)
        viewHolder?.findHolderView<View>(R.id.divider_country)?.show()
    }

    private fun showDuration(viewHolder: Presenter.ViewHolder?, duration: String?) {
        if (duration.isNullOrBlank() || viewHolder == null) {
            return
        }
        viewHolder.findHolderView<TextView>(R.id.text_view_duration)?.showText(duration)
    }

    private fun showSubtitle(viewHolder: Presenter.ViewHolder?, hasSubtitle: Boolean) {
        if (!hasSubtitle) return
        viewHolder?.findHolderView<TextView>(R.id.text_view_subtitle)
            ?.showText(viewHolder.view?.resources?.getString(R.string.has_subtitle))

        viewHolder?.findHolderView<View>(R.id.divider_hd)?.show()
    }

    private fun showImdbRate(
        viewHolder: Presenter.ViewHolder?,
        imdbRate: String,
        hasImdbFeature: Boolean,
    ) {
        if (imdbRate.isNotBlank()) {

            // A non-numeric rate is still shown; only a zero rate is hidden
            val rate = imdbRate.toDoubleOrNull()
            // toInt truncates, so "0.5" counts as zero and is hidden, while "7.8" or an unparsable
            // value is shown; both cases also need the IMDb feature to be active.
            if ((rate == null || rate.toInt() != 0) && hasImdbFeature) {
                viewHolder?.findHolderView<TextView>(R.id.text_view_imdb)?.also { textView ->
                    textView.showText(viewHolder.view?.resources?.getString(R.string.imdb_rate, imdbRate))
                    // The English typeface is used whatever the app language is.
                    textView.typeface =
                        typefaceHelper.getTypefaceForLanguage("en")
                }
                // Returning here skips the fallback below, so every other path, including a blank
                // rate or a missing feature, hides the label.
                return
            }
        }


        viewHolder?.findHolderView<TextView>(R.id.text_view_imdb)?.visibility = View.GONE

    }

    private fun showDubbed(viewHolder: Presenter.ViewHolder?, isDubbed: Boolean?) {
        if (isDubbed == true) {
            viewHolder?.findHolderView<TextView>(R.id.text_view_dubbed)?.showText(
                viewHolder.view?.resources?.getString(R.string.is_dubbed)
            )

            viewHolder?.findHolderView<View>(R.id.divider_subtitle)?.show()
        }
    }

    private fun showHd(viewHolder: Presenter.ViewHolder?, isHd: String?) {
        // Only the exact string "yes" counts as HD. A null value returns here, and any other value
        // makes isMovieHd false, so the next line returns too.
        val isMovieHd = isHd?.let { it == "yes" } ?: return
        val hdText = isHd.takeIf { isMovieHd } ?: return

        viewHolder?.findHolderView<TextView>(R.id.text_view_hd)
            ?.showText(viewHolder.view?.resources?.getString(R.string.hd_quality))
    }

    private fun showTitles(
        viewHolder: Presenter.ViewHolder?,
        primaryTitle: String,
        englishTitle: String?
    ) {
        val titleView = viewHolder?.findHolderView<TextView>(R.id.text_view_title)
        // The primary title is set before any early return, so it appears even when there is no
        // English title.
        titleView?.text = primaryTitle

        val normalizedEnglishTitle = englishTitle?.nonBlankOrNull() ?: return
        // The English title is shown only when isLanguageEnforced returns true; a blank English
        // title has already returned above.
        val supportsEnglish = languageProvider.isLanguageEnforced() && normalizedEnglishTitle != null

        if (supportsEnglish && viewHolder != null) {
            viewHolder.findHolderView<TextView>(R.id.text_view_title_english)?.also { englishView ->
                val englishTypeface =
                    typefaceHelper.getTypefaceForLanguage("en")
                englishView.typeface = englishTypeface
                englishView.showText(normalizedEnglishTitle)
            }
        }
    }

    /**
     * Turns a blank string such as "  " into null, so it can be chained with ?: and ?. like a
     * missing value.
     */
    private fun String.nonBlankOrNull(): String? = takeIf { it.isNotBlank() }
}
