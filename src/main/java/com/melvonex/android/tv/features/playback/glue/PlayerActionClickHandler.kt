package com.melvonex.android.tv.features.playback.glue

import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.Action

/**
 * An interface defining a delegate that handles action clicks
 * in a player's transport controls.
 */
fun interface PlayerActionClickHandler {
    fun onActionClicked(action: Action, fragmentManager: FragmentManager)
}
