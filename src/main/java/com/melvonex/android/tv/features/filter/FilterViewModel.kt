/*
 * Holds the parent filter list for the filter screen and turns each change of it into guided
 * actions. The list is seeded from the saved-state entry "arg_filters". Toggles and child
 * selections replace it with an edited copy, and actionsItems reformats each new value on the
 * default dispatcher. Opening a child filter and confirming the whole selection are sent as
 * one-shot Event values.
 */
package com.melvonex.android.tv.features.filter

import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.di.DefaultDispatcher
import com.melvonex.android.core.utils.Event
import com.melvonex.android.core.utils.toEvent
import com.melvonex.shared.features.filter.UiFilter
import com.melvonex.shared.features.filter.UiFilters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@HiltViewModel
internal class FilterViewModel @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val filterGuidedActionsFormatter: FilterGuidedActionsFormatter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val filtersLiveData = MutableLiveData<UiFilters>()

    private val filters: UiFilters?
        get() = filtersLiveData.value

    /**
     * switchMap starts a new formatting block for each new UiFilters value, and that block runs on
     * the default dispatcher.
     */
    val actionsItems: LiveData<List<GuidedAction>> = filtersLiveData.switchMap { uiFilters ->
        liveData(viewModelScope.coroutineContext + defaultDispatcher) {
            emit(filterGuidedActionsFormatter.format(uiFilters))
        }
    }

    init {
        // Construction fails with IllegalArgumentException when the saved state lacks
        // "arg_filters", so every later read of filters sees a value.
        filtersLiveData.value = savedStateHandle.get<UiFilters>("arg_filters")
            ?: throw IllegalArgumentException("arg filters should be provided to proceed")
    }

    private val _filterEvent = MutableLiveData<Event<UiFilter>>()
    val filterEvent: LiveData<Event<UiFilter>>
        get() = _filterEvent

    private val _selectedFiltersEvent = MutableLiveData<Event<SelectedFilters>>()
    val selectedFiltersEvent: LiveData<Event<SelectedFilters>>
        get() = _selectedFiltersEvent

    fun toggleOption(id: Long, isChecked: Boolean) {
        val filters = filters ?: return
        toggleOption(filters, id, isChecked)
    }

    /**
     * The id is used as an index into parentFilters. The filter is rebuilt with a one-element list
     * holding only its first option, and that option's selection is set to the opposite of
     * isChecked. For example, isChecked = true leaves the option unselected. An out-of-range id or
     * a filter with no options throws.
     */
    private fun toggleOption(currentFilters: UiFilters, id: Long, isChecked: Boolean) = with(currentFilters) {
        val uiFilter = parentFilters[id.toInt()].let { uiFilter ->
            val uiFilterOption = uiFilter.options.first()
            uiFilter.copy(
                listOf(
                    uiFilterOption.copy(
                        isSelected = !isChecked,
                    ),
                ),
            )
        }

        val newFilters = parentFilters.toMutableList()
        newFilters[id.toInt()] = uiFilter

        filtersLiveData.value = UiFilters(newFilters)
    }

    fun selectOption(uiFilter: UiFilter?, optionIndex: Long) {
        uiFilter ?: return
        val selectedOptionIndex = optionIndex.toInt()
        val currentFilters = filters ?: return
        // uiFilter must still equal an entry of the current list. Otherwise indexOf returns -1 and
        // the assignment below throws.
        val indexOfSubItem = currentFilters.parentFilters.indexOf(uiFilter)
        // Only the option at selectedOptionIndex is marked selected. For example, index 1 of three
        // options gives false, true, false. An out-of-range index leaves none selected.
        val newOptions = buildList(uiFilter.options.size) {
            uiFilter.options.mapIndexed { index, item ->
                add(item.copy(isSelected = index == selectedOptionIndex))
            }
        }
        val newParentFilters = currentFilters.parentFilters.toMutableList()
        newParentFilters[indexOfSubItem] = uiFilter.copy(newOptions)
        filtersLiveData.value = currentFilters.copy(newParentFilters)
    }

    fun selectFilter(id: Long) {
        with(filters ?: return) {
            val filterItem = parentFilters[id.toInt()]
            // Wraps the filter at position id in an Event so observers handle it once.
            _filterEvent.value = filterItem.toEvent()
        }
    }

    fun publishSelection() {
        val filter = genreId
        val s = joinSelectedOptions()
        Timber.d("genreTag:[%s], selectedFilters:[%s]", filter, s)
        _selectedFiltersEvent.value = SelectedFilters(filter, s, filters).toEvent()
    }

    /**
     * Selected values that are empty or exactly "default" are dropped, and the rest are trimmed
     * and joined. For example, "action", "default" and " 2020 " give "action-2020".
     */
    fun joinSelectedOptions(): String {
        return (
            filters?.parentFilters
                ?.mapNotNull { it.selectedOption?.value }
                ?.filter { it.isNotEmpty() && it != "default" }
                ?.map { it.trim() }
                ?: emptyList()
            ).joinToString("-")
    }

    val genreId: Int?
        get() = filters?.parentFilters?.find { it.key == "parents" }?.let {
            it.selectedOption?.id
        }
}
