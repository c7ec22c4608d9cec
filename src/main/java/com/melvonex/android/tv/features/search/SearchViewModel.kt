/*
 * Drives a TV search screen. Typed text goes into a state flow and is debounced, and each settled
 * query of two or more characters starts a search whose loading, result, empty or error outcome is
 * published as a view state. A new settled query cancels the running search first, so only the
 * latest query's result is shown. Submitted queries are saved to a history kept by the delegated
 * helper, and entries can be deleted from it.
 */
package com.melvonex.android.tv.features.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.data.features.search.history.helper.SearchHistoryHelper
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.search.usecases.GetSearchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val getSearchUseCase: GetSearchUseCase,
    private val searchHistoryHelper: SearchHistoryHelper,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), SearchHistoryHelper by searchHistoryHelper {
    /**
     * Because this is a state flow, emitting a value equal to the current one is dropped, so
     * retyping the same text does not restart a search.
     */
    private val queryFlow = MutableStateFlow("")
    private val searchWaitingMode = MutableLiveData<Boolean>()
    private val viewStateLiveData = MutableLiveData<SearchViewState>()
    private val queryLiveData = MutableLiveData<String>()
    /**
     * Calls the delegated helper's observeSearchHistory once, during construction.
     */
    val searchHistory = observeSearchHistory()
    private var searchJob: Job? = null

    val searchWaitingModeLiveData: LiveData<Boolean>
        get() = searchWaitingMode
    val currentQuery: String?
        get() = queryLiveData.value
    val viewState: LiveData<SearchViewState>
        get() = viewStateLiveData

    /**
     * The init block comes after the field initializers, so queryFlow and the LiveData fields
     * exist before collection starts.
     */
    init {
        collectFromQueryFlow()
    }

    fun updateQuery(query: String) {
        viewModelScope.launch {
            queryFlow.emit(query)
            // Waiting mode is true for queries of zero or one characters, the lengths at which no
            // search starts; "ab" sets it to false.
            searchWaitingMode.value = if (query.length > 1) false else true
        }
    }

    private fun cancelSearchJob() {
        searchJob?.cancel()
        searchJob = null
    }

    @OptIn(FlowPreview::class)
    private fun collectFromQueryFlow() {
        viewModelScope.launch {
            // With the 450 ms debounce, typing "c", "ca", "cat" within that window passes only
            // "cat" on.
            queryFlow.debounce(SEARCH_DEBOUNCE_MILLIS)
                .collect { query ->
                    queryLiveData.value = query
                    // Cancelling also happens for short queries, so trimming the text to one
                    // character stops a pending result from arriving.
                    cancelSearchJob()
                    if (query.length > 1) {
                        searchJob = searchForVideo(query)
                    }
                }
        }
    }

    private fun searchForVideo(query: String) = viewModelScope.launch {
        try {
            viewStateLiveData.value = SearchViewState(isLoading = true)
            // Only the use case runs on the IO dispatcher, and the LiveData writes stay on
            // viewModelScope's main dispatcher.
            val vitrine = withContext(ioDispatcher) {
                getSearchUseCase.search(GetSearchUseCase.Param(query))
            }
            // A result with no rows is shown as the empty state rather than as a response.
            if (vitrine.rows.isNotEmpty())
                viewStateLiveData.value = SearchViewState(searchResponse = vitrine)
            else
                viewStateLiveData.value = SearchViewState(shouldShowEmptyState = true)
        } catch (e: CancellationException) {
            viewStateLiveData.value = SearchViewState()
            Timber.d("Search was cancelled by user")
        } catch (e: Exception) {
            viewStateLiveData.value = SearchViewState(exception = e)
        }
    }

    fun onSubmitQuery(query: String) {
        // Blank or whitespace-only queries are never saved to history.
        if (!isValidQuery(query)) return

        viewModelScope.launch {
            insert(SearchHistory(searchQuery = query))
        }
    }

    private fun isValidQuery(query: String) = query.trim().isNotEmpty()

    fun onDeleteSearchHistory(searchHistory: SearchHistory) {
        viewModelScope.launch {
            delete(searchHistory)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelSearchJob()
    }

    data class SearchViewState(
        val isLoading: Boolean = false,
        val shouldShowEmptyState: Boolean = false,
        val searchResponse: Vitrine? = null,
        val exception: Exception? = null
    )

    companion object {
        const val SEARCH_DEBOUNCE_MILLIS = 450L
    }
}
