/*
 * Leanback list row presenter with selection dimming and shadows disabled at construction.
 */
package com.melvonex.android.tv.features.playback

import androidx.leanback.widget.ListRowPresenter

class PlaybackListRowPresenter : ListRowPresenter() {
    init {
        selectEffectEnabled = false
        shadowEnabled = false
    }
}
