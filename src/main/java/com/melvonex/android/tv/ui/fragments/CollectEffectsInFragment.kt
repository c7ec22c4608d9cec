/*
 * Sends each video-detail effect from the flow to the fragment's handleEffect, but only while the
 * fragment's view is at least STARTED.
 */
package com.melvonex.android.tv.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.features.detail.VideoDetailsContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun Fragment.collectEffectsInFragment(
    flow: Flow<VideoDetailsContract.Effect>,
    fragment: VideoDetailsFragment,
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels a handleEffect call that is still running when a newer effect
        // arrives, so a slow handler can drop work.
        flow.collectLatest { effect -> fragment.handleEffect(effect) }
    }
}
