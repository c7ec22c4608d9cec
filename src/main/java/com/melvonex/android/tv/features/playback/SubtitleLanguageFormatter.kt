package com.melvonex.android.tv.features.playback

/**
 * Turns a subtitle track's language tag into the name shown in the track list.
 */
interface SubtitleLanguageFormatter {
    fun format(languageTag: String?): String?
}
