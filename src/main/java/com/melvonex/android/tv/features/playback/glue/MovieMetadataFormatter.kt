/*
 * Turns movie metadata values into display strings, and every method may return null.
 */
package com.melvonex.android.tv.features.playback.glue

interface MovieMetadataFormatter {
    fun formatDirector(director: String?): String?

    fun formatCountryAndYear(
        country: String?,
        productionYear: String?
    ): String?

    fun formatSubtitle(hasSubtitle: Boolean): String?

    fun formatDubbed(isDubbed: Boolean?): String?

    fun formatHd(isHd: Boolean?): String?

    fun formatDuration(duration: String?): String?
}
