/*
 * Exposes, as LiveData, the guided actions for the UiFilter held in saved state, with the injected
 * formatter building them. The liveData block runs when the LiveData first becomes active, and
 * once it finishes it does not run again.
 */
package com.melvonex.android.tv.features.filter.child

import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvonex.android.core.di.DefaultDispatcher
import com.melvonex.shared.features.filter.UiFilter

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltViewModel
class ChildFilterViewModel @Inject constructor(
    @param:DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val actionsFormatter: ChildFilterActionFormatter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val childGuidedActions: LiveData<List<GuidedAction>>
        get() = guidedActions

    private val guidedActions = liveData {
        // Formatting runs on the default dispatcher, keeping it off the main thread.
        val actions = withContext(viewModelScope.coroutineContext + defaultDispatcher) {
            // The !! throws when no UiFilter was stored under "arg_ui_filter".
            val uiFilter: UiFilter = savedStateHandle.get<UiFilter>(
                "arg_ui_filter",
            )!!
            actionsFormatter.format(uiFilter)
        }
        emit(actions)
    }
}
