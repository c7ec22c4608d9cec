/*
 * Fills the title, subtitle and body of the playback row's description from the MediaMetaData held
 * by the bound NewGlue. The title falls back from trailer to episode to media title. The body is
 * the description parsed as HTML. The subtitle joins the formatter's non-null pieces in a fixed
 * order with " • " between them.
 */
package com.melvonex.android.tv.features.playback.glue

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.MediaMetaData

class PlaybackControllerPresenter(val formatter: MovieMetadataFormatter) :
    AbstractDetailsDescriptionPresenter() {
    override fun onBindDescription(
        vh: AbstractDetailsDescriptionPresenter.ViewHolder, item: Any
    ) {
        // The bound item must be a NewGlue, or the cast throws. If there is no context or no
        // metadata, the method returns and leaves the views' old text in place.
        val glue = item as NewGlue
        val context = vh.view?.context ?: return
        val metaData = glue.mediaMetaData ?: return

        val title = formatTitle(metaData, context)
        vh.title?.text = title
        vh.subtitle?.text = buildDetailsText(metaData)
        vh.body?.text = formatDescription(metaData)
    }

    fun formatDescription(mediaMetaData: MediaMetaData): CharSequence {
        val description = mediaMetaData.description
        // A null or empty description becomes an empty string. Anything else is parsed as HTML in
        // legacy mode.
        val narrowBody = if (description.isNullOrEmpty()) {
            ""
        } else {
            HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        return narrowBody
    }

    fun formatTitle(mediaMetaData: MediaMetaData, context: Context): String? =
        if (mediaMetaData.isTrailer) {
            context.getString(R.string.trailer)
        } else if (mediaMetaData.isSeries == true) {
            mediaMetaData.episodeTitle
        } else mediaMetaData.mediaTitle

    /**
     * Pieces come in this order: duration, country and year, director, HD, subtitles, dubbed. Any
     * piece the formatter returns as null is left out. With only a duration A and an HD mark B,
     * the result is "A • B".
     */
    fun buildDetailsText(metaData: MediaMetaData): String {
        val subtitleBuilder = StringBuilder()
        formatter.formatDuration(
            metaData.readableDuration,
        )?.let { subtitleBuilder.append(it) }

        formatter.formatCountryAndYear(
            metaData.country,
            metaData.productionYear,
        )?.let {
            appendSeparator(subtitleBuilder)
            subtitleBuilder.append(it)
        }

        formatter.formatDirector(metaData.director)?.let {
            appendSeparator(subtitleBuilder)
            subtitleBuilder.append(it)
        }

        formatter.formatHd(metaData.isHd)?.let {
            appendSeparator(subtitleBuilder)
            subtitleBuilder.append(it)
        }

        formatter.formatSubtitle(metaData.hasSubtitle)?.let {
            appendSeparator(subtitleBuilder)
            subtitleBuilder.append(it)
        }

        formatter.formatDubbed(metaData.isDubbed)?.let {
            appendSeparator(subtitleBuilder)
            subtitleBuilder.append(it)
        }
        return subtitleBuilder.toString()
    }

    fun appendSeparator(subtitleBuilder: StringBuilder) {
        // The separator goes in only when text already precedes it, so the result never starts
        // with " • ", even when the duration is missing.
        if (subtitleBuilder.isNotEmpty()) {
            subtitleBuilder.append(" • ")
        }
    }
}
