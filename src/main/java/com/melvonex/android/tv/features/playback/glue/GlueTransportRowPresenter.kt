/*
 * Presents the playback transport row, using a MovieMetadataFormatter for its description, and
 * takes over the left and right D-pad keys on its seek bar. Each press checks isSeekEnabled before
 * the skip callbacks run, but the bar's enabled state is set only when a row is bound.
 */
package com.melvonex.android.tv.features.playback.glue

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.PlaybackTransportRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SeekBar
import com.melvonex.android.tv.R

class GlueTransportRowPresenter(
    val isSeekEnabled: () -> Boolean,
    skipBackward: () -> Unit,
    skipForward: () -> Unit,
    movieMetadataFormatter: MovieMetadataFormatter
) : PlaybackTransportRowPresenter() {
    init {
        setDescriptionPresenter(
            PlaybackControllerPresenter(
                formatter = movieMetadataFormatter
            )
        )
    }

    // Consumes left/right presses on the seek bar and skips on key down when seeking is enabled.
    val keyListener: View.OnKeyListener = View.OnKeyListener { _, keyCode, keyEvent ->
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (keyEvent.action == KeyEvent.ACTION_DOWN && isSeekEnabled()) {
                    skipBackward()
                }
                // Returning true even on key up, or when seeking is off, stops the seek bar's own
                // key handling from moving the progress.
                true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (keyEvent.action == KeyEvent.ACTION_DOWN && isSeekEnabled()) {
                    skipForward()
                }
                true
            }

            else -> false
        }
    }

    override fun onSelectLevelChanged(rowViewHolder: RowPresenter.ViewHolder) {
        // Intentionally skips the superclass behaviour.
    }

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        // If the view has no such bar, nothing further is set.
        val seekBar: SeekBar? = viewHolder.view?.findViewById(R.id.playback_progress)
        seekBar?.apply {
            setOnKeyListener(keyListener)
            // This is read once per bind, so a later change in isSeekEnabled shows only after the
            // row is bound again.
            isEnabled = isSeekEnabled()
        }
    }
}
