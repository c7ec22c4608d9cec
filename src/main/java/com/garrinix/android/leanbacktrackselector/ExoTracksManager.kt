/*
 * Connects a Media3 Player to StreamTrackManager. Track lists are rebuilt from the player's
 * current track groups each time they are read. Every selection change replaces the player's
 * trackSelectionParameters with a modified copy. setSelectedTrack finds the group that matches an
 * ExoTrack, re-enables that track type and adds an override. selectTrackType removes overrides so
 * the player chooses again.
 */
package com.garrinix.android.leanbacktrackselector

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import timber.log.Timber

class ExoTracksManager(private val exoPlayer: Player) : StreamTrackManager {
    /**
     * Computed getter: each read builds a fresh list from the player's current groups, so nothing
     * is cached and results follow track changes.
     */
    override val audioTracks: List<ExoTrack> get() =
        AudioTrackListBuilder.buildTrackList(exoPlayer.currentTracks.groups)

    override val selectedSubtitleTrack: ExoTrack? get() = TextTrackListBuilder.getSelectedTrack(exoPlayer)

    /**
     * Decided from the track selection parameters, not from the current tracks.
     */
    override fun isSubtitleDisabled(): Boolean =
        TextTrackListBuilder.isDisabled(exoPlayer.trackSelectionParameters)

    override val videoTracks: List<ExoTrack> get() =
        VideoTrackListBuilder.buildTrackList(exoPlayer.currentTracks.groups)

    /**
     * Only removes overrides of the given type; a type disabled by clearTrackSelection stays
     * disabled after this call.
     */
    override fun selectTrackType(trackType: @C.TrackType Int) {
        exoPlayer.trackSelectionParameters =
            exoPlayer.trackSelectionParameters
                .buildUpon()
                .clearOverridesOfType(trackType)
                .build()
    }

    override fun setSelectedTrack(exoTrack: ExoTrack?) {
        Timber.v("selectTrack(), exoTrack=%s", exoTrack)

        // A null track returns before any parameters are changed.
        exoTrack ?: return

        // Only groups of the track's renderer kind are searched; groupIndex below counts within
        // this filtered list and appears only in logs.
        val selectedGroupList = exoPlayer.currentTracks.groups.filter { it.type == exoTrack.rendererKind }
        var matched = false

        breaking@ for ((groupIndex, group) in selectedGroupList.withIndex()) {
            val mediaTrackGroup = group.mediaTrackGroup

            for (trackIndex in 0 until group.length) {
                val format = group.getTrackFormat(trackIndex)

                Timber.v(
                    "[%s][%s]matching exoTrack.groupId=[%s], mediaTrackGroup=[%s], format=[%s]",
                    groupIndex,
                    trackIndex,
                    exoTrack.groupId,
                    mediaTrackGroup.id,
                    format,
                )

                // The group id and isSameTrack must both hold; a group with the right id but no
                // matching format is skipped.
                if (mediaTrackGroup.id != exoTrack.groupId || !isSameTrack(format, exoTrack)) {
                    Timber.w("could not match %s", format)
                    continue
                }

                Timber.d("matched with =[%s]", format)

                // The override names exoTrack.index, not trackIndex, so the loop only picks the
                // group. Re-enabling the type undoes an earlier clearTrackSelection for text.
                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(exoTrack.rendererKind, false)
                    .addOverride(TrackSelectionOverride(mediaTrackGroup, exoTrack.index))
                    .build()

                matched = true
                // The labelled break leaves both loops, so only the first match gets an override;
                // with no match the parameters stay unchanged and result=false is logged.
                break@breaking
            }
        }

        Timber.i("selectTrack() result=%s", matched)
    }

    override val subtitleTracks: List<ExoTrack> get() =
        TextTrackListBuilder.buildTrackList(exoPlayer.currentTracks.groups)

    // Disables the text (subtitle) track type.
    override fun clearTrackSelection() {
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
    }

    /**
     * Only logs each format of the given tracks; nothing is stored, and the getters above read the
     * player directly.
     */
    override fun updateTracks(tracks: Tracks) {
        Timber.v("printTracks(), isEmpty=%s", tracks.isEmpty)

        for ((groupIndex, group) in tracks.groups.withIndex()) {
            for (trackIndex in 0 until group.length) {
                val format = group.getTrackFormat(trackIndex)

                Timber.i("track[%s][%s]=%s", groupIndex, trackIndex, format)
            }
        }
    }

    /**
     * Video compares height only, so a 1080-high format matches a 1080-high track whatever its
     * width or bitrate. Audio and text need both language and label to be equal, and two nulls
     * count as equal under Kotlin ==. Any other type never matches.
     */
    fun isSameTrack(other: Format, myTrack: ExoTrack): Boolean {
        val kind = myTrack.rendererKind
        return when {
            kind == C.TRACK_TYPE_VIDEO -> other.height == myTrack.height

            kind == C.TRACK_TYPE_AUDIO -> {
                Timber.v(
                    "areTheSame(), [%s]vs[%s] && [%s]vs[%s]",
                    other.language,
                    myTrack.languageName,
                    other.label,
                    myTrack.labelText,
                )

                other.language == myTrack.languageName && other.label == myTrack.labelText
            }

            kind == C.TRACK_TYPE_TEXT -> other.language == myTrack.languageName && other.label == myTrack.labelText
            else -> false
        }
    }
}
