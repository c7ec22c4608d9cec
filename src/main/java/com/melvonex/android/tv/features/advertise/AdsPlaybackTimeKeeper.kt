/*
 * Declares a per-id contract for ad playback bookkeeping: callers get ad URLs and a session key
 * for an id, report player and ad progress for that id as Event values, and call release with the
 * id. Event is sealed, so a when over it can be exhaustive. Events without data override toString
 * to print their bare name.
 */
package com.melvonex.android.tv.features.advertise

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

interface AdsPlaybackTimeKeeper {
    fun getAdUrls(id: String): List<String>
    fun getSessionKey(id: String): String
    fun dispatchEvent(id: String, event: Event)
    fun release(id: String)
    sealed interface Event {
        data object OnPlayWithAdsClicked : Event {
            override fun toString(): String {
                return "OnPlayWithAdsClicked"
            }
        }
        data object PlayerCreated: Event {
            override fun toString(): String {
                return "PlayerCreated"
            }
        }

        data object FirstFrameRendered : Event {
            override fun toString(): String {
                return "FirstFrameRendered"
            }
        }
        data object PlayerPrepare : Event{
            override fun toString(): String {
                return "PlayerPrepare"
            }
        }
        data class GlueStateChanged(
            val playing: Boolean,
            val gluePlaying: Boolean,
            val gluePrepared: Boolean
        ) : Event

        data class AdStuckInit(val serverWaitInSec: Long) : Event
        data object PrerollStuckDetected : Event{
            override fun toString(): String {
                return "PrerollStuckDetected"
            }
        }

        data class AdFetchStarted(val url: String) : Event
        data class AdsFetchFailed(val ex: Exception) : Event
        data class AdsFetched(val payloadSize: Int) : Event
        data class AdEventReceived(val adEvent: AdEvent) : Event {
            override fun toString(): String {
                // Prefixes the IMA event type name, so a STARTED event prints as "ima.STARTED" and
                // stays apart from the app's own event names.
                return "ima."+adEvent.type.name
            }
        }
        data class AdErrorEventReceived(val error: AdErrorEvent) : Event
    }
}
