package com.melvonex.listrowfactory

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.melvonex.android.core.utils.StringResource
import com.melvonex.listrowfactory.listrows.NextPageLoadFailure
import com.melvonex.listrowfactory.listrows.buildErrorAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * A leanback [ObjectAdapter] fed by Paging: rows or cards arrive as [PagingData], are diffed off
 * the main thread, and reading an item near the end ([get] or [loadAround]) loads the next page.
 * While the next page has failed, [failureItem] follows the loaded items: a row holding one
 * [NextPageLoadFailure] card by default; the screens retry the page when it is clicked.
 */
open class CustomPagingDataAdapter<T : Any> @JvmOverloads constructor(
    presenterSelector: PresenterSelector,
    diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val failureItem: Any = ListRow(buildErrorAdapter(NextPageLoadFailure(StringResource()))),
) : ObjectAdapter(presenterSelector) {

    private val listUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)

        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)

        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)

        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(position, count, payload)
    }

    private val differ = AsyncPagingDataDiffer(
        diffCallback = diffCallback,
        updateCallback = listUpdateCallback,
        mainDispatcher = mainDispatcher,
        workerDispatcher = workerDispatcher,
    )

    /** Whether [failureItem] is shown: the last load of a next page failed. */
    private var showsFailure = false

    init {
        differ.addLoadStateListener { states ->
            val failed = states.append is LoadState.Error
            if (failed != showsFailure) {
                showsFailure = failed
                if (failed) notifyItemRangeInserted(differ.itemCount, 1) else notifyItemRangeRemoved(differ.itemCount, 1)
            }
        }
    }

    /** Load states of the current generation (refresh, prepend, append). */
    val loadStateFlow: Flow<CombinedLoadStates>
        get() = differ.loadStateFlow

    /** The same as [loadStateFlow], for callers that read it as a call. */
    fun loadStateFlow(): Flow<CombinedLoadStates> = differ.loadStateFlow

    /** Replaces the shown data; suspends while this generation is collected. */
    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    /** Replaces the shown data, collecting it while [lifecycle] is alive. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) = differ.submitData(lifecycle, pagingData)

    /** Reloads from the first page. */
    fun refresh() = differ.refresh()

    /** Retries the load that failed last (for instance a next page). */
    fun retry() = differ.retry()

    /** The item at [position] without triggering a page load. */
    fun peek(position: Int): T? = differ.peek(position)

    /** The items loaded now. */
    fun snapshot(): ItemSnapshotList<T> = differ.snapshot()

    /** Marks [position] as read, so pages near it load. */
    fun loadAround(position: Int) {
        if (position in 0 until differ.itemCount) differ.getItem(position)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    override fun size(): Int = differ.itemCount + if (showsFailure) 1 else 0

    override fun get(position: Int): Any? =
        if (showsFailure && position == differ.itemCount) failureItem else differ.getItem(position)
}
