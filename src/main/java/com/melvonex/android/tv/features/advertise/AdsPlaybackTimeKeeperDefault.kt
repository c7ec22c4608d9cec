/*
 * Records timestamped ad-playback events per id and turns each id's history into timing reports.
 * dispatchEvent appends events with the wall-clock time and starts a fresh list whenever an ad
 * fetch starts; release drops the history. getAdUrls and getSessionKey read the same list and
 * report the same figures, one as a list of strings and one as text. Each report puts the summary
 * totals first, then every event with the time since the previous one. The add and append helpers
 * come in pairs and share adFetchMs, vastParseMs and startPlayMs.
 */
package com.melvonex.android.tv.features.advertise

import com.melvonex.android.tv.features.advertise.AdsPlaybackTimeKeeper.Event
import com.google.ads.interactivemedia.v3.api.AdEvent
import javax.inject.Inject

class AdsPlaybackTimeKeeperDefault @Inject constructor() : AdsPlaybackTimeKeeper {
    /**
     * Event history per id, in dispatch order so that neighbouring entries give step durations.
     * Entries last until release or the next AdFetchStarted for that id.
     */
    private val timedEventsById = mutableMapOf<String, List<TimedEvent>>()

    /**
     * An unknown or empty id gives an empty list. Otherwise the summary lines come in the order
     * first frame, VAST parse, play start and fetch, each one skipped when its helper finds no
     * data, followed by one entry per event.
     */
    override fun getAdUrls(id: String): List<String> {
        val events = timedEventsById[id] ?: emptyList()
        if (events.isEmpty()) return emptyList()

        return buildList {
            addFirstFrameTime(this, events)
            addVastParseTime(this, events)
            addPlayStartTime(this, events)
            addAdFetchTime(this, events)
            events.forEachIndexed { index, timedEvent ->
                if (index == 0) {
                    add(timedEvent.event.toString())
                } else {
                    val prevIndex = index - 1
                    val prevEvent = events[prevIndex]
                    // Gap since the previous event; for example, events stamped 1000 and 1250 ms
                    // give AdsFetched=[250]ms.
                    val duration = timedEvent.timeMs - prevEvent.timeMs
                    if (!isAdProgress(prevEvent.event) || !isAdProgress(timedEvent.event)) { // hold only first adProgress event
                        add("${timedEvent.event}=[$duration]ms")
                    }
                }
            }
        }
    }

    override fun release(id: String) {
        timedEventsById.remove(id)
    }

    /**
     * Gives the same figures as getAdUrls as one text block, with an empty string for an unknown
     * id.
     */
    override fun getSessionKey(id: String): String {
        val events = timedEventsById[id] ?: emptyList()
        if (events.isEmpty()) return ""

        return buildString {
            appendFirstFrameTime(this, events)
            appendVastParseTime(this, events)
            appendPlayStartTime(this, events)
            appendAdFetchTime(this, events)
            events.forEachIndexed { index, timedEvent ->
                if (index == 0) {
                    append(timedEvent.event)
                    appendLine()
                } else {
                    val prevIndex = index - 1
                    val prevEvent = events[prevIndex]
                    val duration = timedEvent.timeMs - prevEvent.timeMs
                    // Each later progress event in a run adds only a marker and no newline, so the
                    // markers run together in front of the next event's entry.
                    if (isAdProgress(prevEvent.event) && isAdProgress(timedEvent.event)) {
                        append("[adProgress]")
                    } else {
                        append(timedEvent.event)
                        append("=[$duration]ms")
                        appendLine()
                    }
                }
            }
        }
    }

    /**
     * The list is replaced with a new one rather than changed in place, and each event is stamped
     * with the current wall-clock time.
     */
    override fun dispatchEvent(id: String, event: AdsPlaybackTimeKeeper.Event) {
        // An AdFetchStarted begins a new measurement, so every earlier event for this id is
        // discarded, including any click.
        if (event is Event.AdFetchStarted) {
            timedEventsById.remove(id) // create a new one
        }
        timedEventsById[id] = (timedEventsById[id] ?: emptyList()) + TimedEvent(
            event = event,
            timeMs = System.currentTimeMillis(),
        )
    }

    private fun appendAdFetchTime(
        items: StringBuilder,
        events: List<TimedEvent>,
    ) {
        val adFetchMs = adFetchMs(events)
        // Zero means a fetch event is missing or both share a timestamp, and then no line is
        // written.
        if (adFetchMs == 0L) return
        items.appendLine("[$adFetchMs] to fetchAds")
        items.appendLine()
    }

    private fun addAdFetchTime(
        items: MutableList<String>,
        events: List<TimedEvent>,
    ) {
        val adFetchMs = adFetchMs(events)
        if (adFetchMs == 0L) return
        items.add("[$adFetchMs] to fetchAds")
    }

    private fun appendVastParseTime(
        items: StringBuilder,
        events: List<TimedEvent>,
    ) {
        val vastParseMs = vastParseMs(events) ?: return
        items.appendLine("[$vastParseMs]ms for player to parse VAST response")
    }

    private fun addVastParseTime(
        items: MutableList<String>,
        events: List<TimedEvent>,
    ) {
        val vastParseMs = vastParseMs(events) ?: return
        items.add("[$vastParseMs]ms for player to parse VAST response")
    }

    private fun appendPlayStartTime(
        items: StringBuilder,
        events: List<TimedEvent>,
    ) {
        val startPlayMs = startPlayMs(events)
        if (startPlayMs == 0L) return
        items.appendLine("[$startPlayMs] for player to start ad play")
    }

    private fun addPlayStartTime(
        items: MutableList<String>,
        events: List<TimedEvent>,
    ) {
        val startPlayMs = startPlayMs(events)
        if (startPlayMs == 0L) return
        items.add("[$startPlayMs] for player to start ad play")
    }

    private fun appendFirstFrameTime(
        items: StringBuilder,
        events: List<TimedEvent>,
    ) {
        val startPlayMs = startPlayMs(events)
        val adFetchMs = adFetchMs(events)
        // Both parts must be present. For example, an 800 ms fetch plus 2500 ms from click to
        // STARTED prints 3300.
        if (startPlayMs == 0L || adFetchMs == 0L) return
        items.appendLine("[${startPlayMs + adFetchMs}]ms for first ad frame to appear")
        items.appendLine()
    }

    private fun addFirstFrameTime(
        items: MutableList<String>,
        events: List<TimedEvent>,
    ) {
        val startPlayMs = startPlayMs(events)
        val adFetchMs = adFetchMs(events)
        if (startPlayMs == 0L || adFetchMs == 0L) return
        items.add("[${startPlayMs + adFetchMs}]ms for first ad frame to appear")
    }

    /**
     * Time from the first AdFetchStarted to the first AdsFetched, or 0 when either is absent.
     * Because dispatchEvent resets on AdFetchStarted, the list holds at most one of them.
     */
    private fun adFetchMs(events: List<TimedEvent>): Long {
        val adFetchStartedEvent =
            events.firstOrNull { it.event is Event.AdFetchStarted } ?: return 0
        val adFetchFinishedEvent =
            events.firstOrNull { it.event is Event.AdsFetched } ?: return 0
        return adFetchFinishedEvent.timeMs - adFetchStartedEvent.timeMs
    }

    /**
     * Time from the first play-with-ads click to the first IMA LOADED event, or null when either
     * is missing.
     */
    private fun vastParseMs(events: List<TimedEvent>): Long? {
        val adLoadEvent =
            events
                .filter { it.event is Event.AdEventReceived }
                .firstOrNull { (it.event as Event.AdEventReceived).adEvent.type == AdEvent.AdEventType.LOADED }
                ?: return null
        val onPlayWithAdsClickedEvent =
            events.firstOrNull { it.event is Event.OnPlayWithAdsClicked } ?: return null
        return adLoadEvent.timeMs - onPlayWithAdsClickedEvent.timeMs
    }

    /**
     * Same as vastParseMs but measured up to the first STARTED event, and it returns 0 instead of
     * null when data is missing.
     */
    private fun startPlayMs(events: List<TimedEvent>): Long {
        val startedEvent =
            events
                .filter { it.event is Event.AdEventReceived }
                .firstOrNull { (it.event as Event.AdEventReceived).adEvent.type == AdEvent.AdEventType.STARTED }
                ?: return 0
        val onPlayWithAdsClickedEvent =
            events.firstOrNull { it.event is Event.OnPlayWithAdsClicked } ?: return 0
        return startedEvent.timeMs - onPlayWithAdsClickedEvent.timeMs
    }

    private fun isAdProgress(event: Event) =
        event is Event.AdEventReceived && event.adEvent.type == AdEvent.AdEventType.AD_PROGRESS

    /**
     * One dispatched event with its System.currentTimeMillis stamp.
     */
    data class TimedEvent(val event: AdsPlaybackTimeKeeper.Event, val timeMs: Long)
}
