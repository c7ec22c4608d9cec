/*
 * Shows a title's comments in a three-column leanback grid fed by the paging library. In
 * onViewCreated the fragment installs a PagedCommentsAdapter. Its AsyncPagingDataDiffer receives
 * PagingData from CommentsViewModel.comments and turns list updates into leanback notify calls.
 * The differ's load states go back to the view model, whose state then drives the loading
 * indicator and the error screen. Collection runs only while the view is at least STARTED and
 * starts over each time it returns there.
 */
package com.melvonex.android.tv.features.playback.comments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.comments.CommentUiItem
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.loadstate.setLoadingIndicator
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.android.tv.widgets.CommentCardView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Grid of a title's comments, paged from the server as the selection moves down. Subclasses that
 * put their own adapter on the grid in onViewCreated keep it; the paged list is then not loaded.
 */
@AndroidEntryPoint(VerticalGridSupportFragment::class)
open class CommentsFragment : Hilt_CommentsFragment() {

    /**
     * Scoped to this fragment, so its SavedStateHandle holds the fragment's arguments, which is
     * where the comment uid is read.
     */
    private val commentsViewModel: CommentsViewModel by viewModels()

    @Inject
    lateinit var commentsTypefaceHelper: TypefaceHelper

    private var pagedAdapter: PagedCommentsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A title set beforehand is kept. Without the title argument, the title is the prefix
        // followed by a lone space.
        if (title == null) {
            title = getString(R.string.this_movie_comments) + " " +
                (arguments?.getString(CommentMoreFragment.ARG_MAIN_VIDEO_TITLE) ?: "")
        }
        // The same rule applies to the presenter: it gets three columns unless one was already
        // set.
        if (gridPresenter == null) {
            gridPresenter = VerticalGridPresenter().apply { numberOfColumns = COLUMNS }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An adapter that is already in place owns the grid, and nothing is paged or collected.
        if (adapter != null) return
        val pagedAdapter = PagedCommentsAdapter(CommentCardPresenter(commentsTypefaceHelper))
        this.pagedAdapter = pagedAdapter
        adapter = pagedAdapter
        // This is tied to the view's lifecycle, so collection stops with the view and never feeds
        // a destroyed grid.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A subclass that swapped the adapter in its own onViewCreated loads by itself.
                if (adapter !== pagedAdapter) return@repeatOnLifecycle
                // collectLatest cancels a running submitData when newer PagingData arrives, so
                // only the latest generation is diffed.
                launch { commentsViewModel.comments.collectLatest(pagedAdapter.differ::submitData) }
                launch {
                    // Passing the loaded size lets the view model tell a finished but empty result
                    // from a list that has items.
                    pagedAdapter.differ.loadStateFlow.collectLatest { loadStates ->
                        commentsViewModel.onLoadStatesChanged(loadStates, pagedAdapter.size())
                    }
                }
                // This collector keeps the block suspended, so the two launches above live exactly
                // as long as it does.
                commentsViewModel.state.collectLatest(::bindState)
            }
        }
    }

    private fun bindState(state: CommentState) {
        setLoadingIndicator(state.isLoading)
        // An error takes precedence over the empty state. When neither holds, no screen is opened
        // here.
        when {
            state.loadError != null -> showErrorFragment(message = state.loadError)
            state.isEmptyState -> showErrorFragment(message = com.melvonex.android.core.utils.StringResource(R.string.empty_list))
        }
    }

    override fun onDestroyView() {
        // Drops this fragment's own reference to the adapter together with the view.
        pagedAdapter = null
        super.onDestroyView()
    }

    /** A leanback adapter over the paged comments; reading an item near the end loads the next page. */
    private class PagedCommentsAdapter(presenter: Presenter) : ObjectAdapter(presenter) {
        /**
         * The differ is the adapter's only store: size and get read it, and its update callback
         * forwards each change as a leanback notify so the grid updates per item.
         */
        val differ = AsyncPagingDataDiffer(
            diffCallback = CommentDiffCallback.uiItemDiffCallback,
            updateCallback = object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
                override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
                override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)
                override fun onChanged(position: Int, count: Int, payload: Any?) =
                    notifyItemRangeChanged(position, count, payload)
            },
        )

        override fun size(): Int = differ.itemCount

        /**
         * Reading through getItem also tells the pager which position was read, which is what
         * fetches the next page.
         */
        override fun get(position: Int): Any? = differ.getItem(position)
    }

    /** Card of one paged comment. */
    private class CommentCardPresenter(private val typefaceHelper: TypefaceHelper) : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(CommentCardView(parent.context, R.layout.comment_icon_card, typefaceHelper))

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            // Items of any other kind leave the card unbound.
            if (item is CommentUiItem.NewComment) {
                (viewHolder.view as? CommentCardView)?.bindCommentUiItem(item)
            }
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
    }

    private companion object {
        const val COLUMNS = 3
    }
}
