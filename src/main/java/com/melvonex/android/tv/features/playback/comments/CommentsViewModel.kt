package com.melvonex.android.tv.features.playback.comments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.domain.features.comments.CommentRepository
import com.melvonex.android.domain.features.comments.CommentUiItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Pages the comments of one title (its uid comes from the fragment's arguments) and keeps the
 * list's loading, empty and error state.
 */
@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val commentRepository: CommentRepository,
    private val errorFormatter: ErrorFormatter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val uid: String? = savedStateHandle.get<String>(CommentMoreFragment.ARG_MAIN_VIDEO_UID)

    private val mutableState = MutableStateFlow(CommentState())
    val state: StateFlow<CommentState> = mutableState.asStateFlow()

    /** Each page after the first follows the previous page's next-page link. */
    val comments: Flow<PagingData<CommentUiItem>> = uid?.let { id ->
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            initialKey = CommentsKey(id),
            pagingSourceFactory = { CommentsPagingDataSource(commentRepository) },
        ).flow.cachedIn(viewModelScope)
    } ?: emptyFlow()

    /** Folds the list's load states into [state]; [itemCount] is what has loaded so far. */
    fun onLoadStatesChanged(loadStates: CombinedLoadStates, itemCount: Int) {
        val refresh = loadStates.refresh
        val append = loadStates.append
        val error = (refresh as? LoadState.Error)?.error
        mutableState.value = CommentState(
            isLoading = refresh is LoadState.Loading,
            loadedNothing = refresh is LoadState.NotLoading && append.endOfPaginationReached && itemCount == 0,
            loadError = error?.let { errorFormatter.format(it) },
        )
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
