/*
 * Forwards visibility codes 67, 68 and 69 to the wrapped handler, based on the time in arg1, an ad
 * marker in arg2 and the CastSkip data in obj. During an ad it sends 68 and then 69.
 */
package com.melvonex.android.tv.features.playback.castskip

import android.os.Handler
import android.os.Message
import com.melvonex.android.tv.models.entities.Movie

class SkipVisibilityMessageHandlerCallback(private val handler: Handler?) : Handler.Callback {

    companion object {
        const val AD_FLAG = 1234

        fun adFlagFor(isPlayingAd: Boolean) = if (isPlayingAd) AD_FLAG else -1
    }

    override fun handleMessage(message: Message): Boolean {
        val time = message.arg1
        val isPlayingAd = message.arg2 == AD_FLAG
        // A message without CastSkip data is ignored. Every path returns false, so the Handler's
        // own handleMessage still runs afterwards.
        val castData = message.obj as? Movie.CastSkip ?: return false

        if (isPlayingAd) {
            handler?.sendEmptyMessage(68)
            sendHideMessage()
            return false
        }

        // Both intro bounds are inclusive, and a time of -1 skips this check. For example, with an
        // intro from 10 to 40, time 25 sends 67 then 69, and time 40 sends 67 then 68.
        if (time != -1 && castData.introStartInSeconds!! <= time && time <= castData.introEndInSeconds!!) {
            handler?.sendEmptyMessage(67)
        }
        if (time < castData.introEndInSeconds!!) {
            handler?.sendEmptyMessage(69)
        } else {
            handler?.sendEmptyMessage(68)
        }
        return false
    }

    fun sendHideMessage() {
        handler?.sendEmptyMessage(69)
    }
}
