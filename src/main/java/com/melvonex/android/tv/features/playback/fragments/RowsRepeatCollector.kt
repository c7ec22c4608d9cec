package com.melvonex.android.tv.features.playback.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] while the view lifecycle of this fragment is at least STARTED. */
@PublishedApi
internal suspend inline fun Fragment.collectRowsInFragment(flow: Flow<List<Any>>, fragment: PlaybackFragment) {
    // Collection is cancelled below STARTED and restarted afresh on return. This suspends until
    // the view is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectRowsFlow(fragment)
    }
}
