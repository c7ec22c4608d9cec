/*
 * Leanback Action that offers audio selection. It uses AUDIO_ACTION_ID, the select-audio string as
 * its label and a music-note icon.
 */
package com.garrinix.android.leanbacktrackselector

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action

class MultiAudioAction(context: Context) : Action(
    AUDIO_ACTION_ID,
    context.getString(R.string.select_playback_audio),
    null,
    ContextCompat.getDrawable(context, R.drawable.ic_music_note_black_24dp),
) {
    companion object {
        const val AUDIO_ACTION_ID = 101L
    }
}
