/*
 * Refreshes the on/off state of the closed-caption and high-quality actions from additionalData
 * and swaps them, with the multi-audio action, into the adapter. Nothing happens for live content,
 * during an ad, or with a null adapter, and no action is ever removed here. Every action first
 * passes validator.validate, so the validator decides per action whether the adapter is touched,
 * and update simply reruns create.
 */
package com.melvonex.android.tv.features.playback.glue

import android.content.Context
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import com.melvonex.android.tv.commons.replaceIfExists
import com.garrinix.android.leanbacktrackselector.MultiAudioAction

class SecondaryActionCreator(context: Context) : AbstractActionCreator {
    private val thumbsUpAction = PlaybackControlsRow.ThumbsUpAction(context).apply { setIndex(1) }

    private val thumbsDownAction = PlaybackControlsRow.ThumbsDownAction(context).apply { setIndex(1) }

    private val closedCaptioningAction =
        PlaybackControlsRow.ClosedCaptioningAction(context).apply { setIndex(0) }

    private val highQualityAction = PlaybackControlsRow.HighQualityAction(context).apply { setIndex(0) }

    private val multiAudioAction = MultiAudioAction(context)

    override fun create(
        arrayObjectAdapter: ArrayObjectAdapter?,
        validator: ActionCreateValidator,
        additionalData: Map<String, *>,
    ) {
        if (!isLive(additionalData) && !isPlayingAd(additionalData)) {
            arrayObjectAdapter?.let { adapter ->
                updateClosedCaptioning(
                    adapter,
                    validator,
                    isClosedCaptionEnabled(additionalData),
                )

                updateHighQuality(
                    adapter,
                    validator,
                    isHd(additionalData),
                )
                // Multi-audio has no state taken from additionalData, so it is only swapped in,
                // subject to the same validator check.
                replaceActionIfAllowed(adapter, multiAudioAction, validator)
            }
        }
    }

    override fun update(
        arrayObjectAdapter: ArrayObjectAdapter?,
        validator: ActionCreateValidator,
        additionalData: Map<String, *>,
    ) {
        create(arrayObjectAdapter, validator, additionalData)
    }

    private fun updateClosedCaptioning(
        arrayObjectAdapter: ArrayObjectAdapter,
        validator: ActionCreateValidator,
        isOn: Boolean,
    ) {
        // Index 1 is the on state and 0 off in Leanback's two-state actions; with captions
        // enabled, the shared instance is set to 1 before being swapped in.
        closedCaptioningAction.setIndex(if (isOn) 1 else 0)
        replaceActionIfAllowed(arrayObjectAdapter, closedCaptioningAction, validator)
    }

    private fun updateHighQuality(
        arrayObjectAdapter: ArrayObjectAdapter,
        validator: ActionCreateValidator,
        isHd: Boolean,
    ) {
        // Same pattern as captions: HD content sets index 1, anything else sets 0, mutating the
        // one field instance.
        highQualityAction.setIndex(if (isHd) 1 else 0)
        replaceActionIfAllowed(arrayObjectAdapter, highQualityAction, validator)
    }

    private fun replaceActionIfAllowed(
        arrayObjectAdapter: ArrayObjectAdapter,
        action: Action,
        validator: ActionCreateValidator,
    ) {
        // A rejected action keeps whatever state it already had in the adapter; it is neither
        // updated nor removed.
        if (validator.validate(action)) {
            arrayObjectAdapter.replaceIfExists(action)
        }
    }
}
