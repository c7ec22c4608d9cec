/*
 * Models the three subtitle choices a player can hold: a local file with language labels, a remote
 * URL, or none.
 */
package com.melvonex.android.domain.features.player

sealed class PlayerSubtitle {
    data class Offline(
        val language: String,
        val languageFa: String,
        val path: String
    ) : PlayerSubtitle()

    data class Online(val url: String) : PlayerSubtitle()

    object Disabled : PlayerSubtitle()
}
