/*
 * Sends each video-detail state from the flow to the fragment's applyUiState, but only while the
 * fragment's view is at least STARTED.
 */
package com.melvonex.android.tv.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.features.detail.VideoDetailsContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun Fragment.collectUiStateInFragment(
    flow: Flow<VideoDetailsContract.State>,
    fragment: VideoDetailsFragment,
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an applyUiState call that is still running when a newer state
        // arrives, so only the latest state is fully applied.
        flow.collectLatest { state -> fragment.applyUiState(state) }
    }
}
