package com.melvonex.android.tv.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.extensions.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectInFragment(
    fragment: Fragment,
    onCollect: suspend (T) -> Unit,
): Job {
    // The view's lifecycle is used so collection ends with the view, and this must be called while
    // the fragment has a view.
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    return viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled whenever the view drops below STARTED and restarted from the
        // beginning when it returns, so values emitted while stopped are never handed to
        // onCollect.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new value cancels an onCollect call that is still running.
            this@collectInFragment.collectLatest {
                onCollect(it)
            }
        }
    }
}

fun <T> Flow<T>.collectStateInViewModel(
    viewModel: ViewModel,
    defaultValue: T,
    onCollect: suspend (T) -> Unit,
) {
    val viewModelScope = viewModel.viewModelScope
    // Runs until the ViewModel is cleared.
    viewModelScope.launch {
        val state = this@collectStateInViewModel.stateIn(viewModelScope, initialValue = defaultValue)

        state.collectLatest {
            onCollect(it)
        }
    }
}

/**
 * Observes an flow in a safe way.
 * Note: register observers in view creation section of fragment lifecycle.
 * @param observationFunction Function containing flow collect codes.
 */
fun Fragment.observeFlows(observationFunction: suspend CoroutineScope.() -> Unit) {

    // Using lifecycle coroutine scope to launch a new coroutine to collect from flow.
    viewLifecycleOwner.lifecycle.coroutineScope.launch {
        // Using [repeatOnLifecycle] to collect data from flow only when the lifecycle is at least in STARTED state.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observationFunction()
        }
    }
}
