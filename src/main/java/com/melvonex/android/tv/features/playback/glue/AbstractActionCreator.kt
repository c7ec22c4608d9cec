/*
 * Declares how playback-control actions are put into or refreshed in a Leanback adapter, with each
 * action checked by an ActionCreateValidator, and reads boolean flags from the extra data passed
 * along with them. A flag is true only when its key holds a Boolean true, so a missing key, a null
 * or a value such as the string "true" all read as false.
 */
package com.melvonex.android.tv.features.playback.glue

import androidx.leanback.widget.ArrayObjectAdapter

interface AbstractActionCreator {
    fun create(arrayObjectAdapter: ArrayObjectAdapter?, validator: ActionCreateValidator, additionalData: Map<String, *> = emptyMap<String, Any>())
    fun update(arrayObjectAdapter: ArrayObjectAdapter?, validator: ActionCreateValidator, additionalData: Map<String, *> = emptyMap<String, Any>())

    /**
     * These extensions take Map<String, Any>, so the Map<String, *> given to create or update has
     * to use the top-level functions below instead.
     */
    val Map<String, Any>.isHd: Boolean
        get() {
            return (this["is_hd"] as? Boolean == true)
        }

    val Map<String, Any>.isLive: Boolean
        get() {
            return (this["key_is_live"] as? Boolean == true)
        }

    val Map<String, Any>.isClosedCaptionEnabled: Boolean
        get() {
            return (this["closed_caption_enabled"] as? Boolean == true)
        }

    val Map<String, Any>.isPlayingAd: Boolean
        get() {
            return (this["is_playing_ad"] as? Boolean == true)
        }
}

/** The flags of [AbstractActionCreator], read as functions of the map. */
fun isHd(additionalData: Map<String, *>): Boolean = additionalData["is_hd"] as? Boolean == true

fun isLive(additionalData: Map<String, *>): Boolean = additionalData["key_is_live"] as? Boolean == true

fun isClosedCaptionEnabled(additionalData: Map<String, *>): Boolean =
    additionalData["closed_caption_enabled"] as? Boolean == true

fun isPlayingAd(additionalData: Map<String, *>): Boolean = additionalData["is_playing_ad"] as? Boolean == true
