package com.garrinix.android.leanbacktrackselector

import android.os.Parcelable
import androidx.media3.common.Format
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so track lists can travel in fragment arguments.
 */
@Parcelize
data class ExoTrack(
    val trackIndex: Int = 0,
    val rendererType: Int,
    val height: Int,
    val language: String? = null,
    val label: String? = null,
    val mediaTrackGroupId: String? = null,
    val isSupported: Boolean = false,
    val isSelected: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Placeholder with trackIndex -1, which no group index uses, and height 0.
         */
        fun createEmpty(rendererType: Int) = ExoTrack(
            trackIndex = -1,
            rendererType = rendererType,
            height = 0
        )

        /**
         * Stands for a track type that is switched off, as opposed to "no track selected".
         */
        fun createDisabledTrack(rendererType: Int) = createEmpty(rendererType)
    }

    /** Index of the track inside its group. */
    val index: Int get() = trackIndex

    /** The C.TRACK_TYPE_* value of the renderer that plays this track. */
    val rendererKind: Int get() = rendererType

    val languageName: String? get() = language

    val labelText: String? get() = label

    val groupId: String? get() = mediaTrackGroupId

    val isSelectedTrack: Boolean get() = isSelected

    /**
     * Takes height, language and label from the Format. Unlike the primary constructor, it
     * requires a group id.
     */
    constructor(
        format: Format,
        trackIndex: Int = 0,
        rendererType: Int,
        mediaTrackGroupId: String,
        isSupported: Boolean = false,
        isSelected: Boolean = false
    ) : this(
        trackIndex,
        rendererType,
        format.height,
        format.language,
        format.label,
        mediaTrackGroupId,
        isSupported,
        isSelected
    )
}
