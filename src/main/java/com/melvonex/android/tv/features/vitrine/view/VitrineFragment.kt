/*
 * Shows a paged list of rows in a Leanback browse screen with the header column turned off, fed by
 * a view model shared with the host activity. onCreate builds the adapter, the error-result
 * listener and the click and selection listeners; onViewCreated then starts the collectors, which
 * rely on that adapter already existing. Adapter load states are wrapped with the current item
 * count and sent to both the vitrine and main view models. The vitrine view model's rows, state
 * and effects flow back into the adapter and screen. Clicks on a failed-next-page item retry
 * through the view model, and other clicks go to an injected listener.
 */
package com.melvonex.android.tv.features.vitrine.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.paging.PagingData
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.extensions.stringResource
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.collectInFragment
import com.melvonex.android.tv.features.loadstate.setErrorFragmentResultListener
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.android.tv.features.main.MainViewModel
import com.melvonex.android.tv.features.vitrine.domain.PagingStateWrapper
import com.melvonex.android.tv.features.vitrine.domain.VitrineEmptyState
import com.melvonex.android.tv.features.vitrine.listeners.VitrineItemViewClickedListener
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineViewModel
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.listrowfactory.CustomPagingDataAdapter
import com.melvonex.listrowfactory.VitrineRow
import com.melvonex.listrowfactory.listrows.NextPageLoadFailure
import com.melvonex.listrowfactory.presenters.BridgeLoadMorePresenterFactory
import com.melvonex.listrowfactory.presenters.VitrineDataPagerAdapter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

@AndroidEntryPoint(BrowseSupportFragment::class)
class VitrineFragment : Hilt_VitrineFragment() {

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives this fragment's view.
     */
    @VisibleForTesting
    val vitrineViewModel: VitrineViewModel by activityViewModels()

    @VisibleForTesting
    internal val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var loadMorePresenterFactory: BridgeLoadMorePresenterFactory

    @Inject
    lateinit var vitrineItemViewClickedListener: Lazy<@JvmSuppressWildcards VitrineItemViewClickedListener>

    /**
     * Assigned in onCreate by setupAdapter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagingDataAdapter: CustomPagingDataAdapter<VitrineRow<*>>

    private fun setupAdapter() {
        pagingDataAdapter = VitrineDataPagerAdapter.create()
        // Setting the browse fragment's adapter makes it render the same adapter that paging data
        // is submitted into.
        adapter = pagingDataAdapter
    }

    private fun navigateToProfileSelection() {
        Timber.d("navigateToProfileSelection")
        // Reached only through the NavigateToProfileSelection effect, and opens the authentication
        // screen for a result.
        startActivityForResult(
            Intent(requireContext(), AuthenticationActivity::class.java),
            1001,
        )
    }

    private fun setupObservers() {
        // Each load-state emission is paired with the adapter's item count at that moment, so both
        // view models see one snapshot, such as a finished refresh with zero rows.
        pagingDataAdapter.loadStateFlow()
            .map { loadStates -> PagingStateWrapper.fromLoadStates(loadStates, pagingDataAdapter.size()) }
            .collectInFragment(this) { pagingState ->
                vitrineViewModel.updateStateFromPaging(pagingState)
                mainViewModel.onPagingStateChanged(pagingState)
            }

        observeViewModel(vitrineViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("delay").d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Collectors start only after the base browse view exists.
        setupObservers()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView(%s)", this)
        super.onDestroyView()
    }

    override fun onPause() {
        Timber.d("onPause(%s)", this)
        super.onPause()
    }

    override fun onStop() {
        Timber.d("onStop(%s)", this)
        super.onStop()
    }

    override fun onResume() {
        Timber.tag("delay").d("onResume")
        super.onResume()
    }

    override fun onDestroy() {
        Timber.d("onDestroy(%s)", this)
        // Drops the listener lambdas, which capture this fragment and its view models, before the
        // base teardown.
        onItemViewClickedListener = null
        onItemViewSelectedListener = null
        super.onDestroy()
    }

    companion object {
        /**
         * An arguments bundle is set only when at least one value is given; with both null the
         * fragment has no arguments, and with one given the other key is stored as null.
         */
        fun newInstance(tagId: String? = null, moreLink: String? = null): VitrineFragment {
            val fragment = VitrineFragment()
            if (tagId != null || moreLink != null) {
                fragment.arguments = bundleOf(
                    ARG_TAG_ID to tagId,
                    ARG_MORE_LINK to moreLink,
                )
            }
            return fragment
        }

        const val INITIAL_PAGE_KEY = "1"
        const val ARG_LIST_URL = "arg_list_url"
        const val ARG_MORE_LINK = "arg_more_link"
        const val ARG_TAG_ID = "arg_vitrine_list_id"
        const val DELAY_MILLIS = 500L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate=%s", this)
        headersState = BrowseSupportFragment.HEADERS_DISABLED
        setupAdapter()

        // Registered in onCreate so a result from an error fragment shown later is delivered here.
        setErrorResultListener()

        onItemViewClickedListener =
            OnItemViewClickedListener {
                itemViewHolder,
                item,
                rowViewHolder,
                row,
                ->
                if (item is NextPageLoadFailure) {
                    vitrineViewModel.retryNextPage()
                } else {
                    vitrineItemViewClickedListener.get().onItemClicked(
                        itemViewHolder,
                        item,
                        rowViewHolder,
                        row,
                    )
                }
            }

        onItemViewSelectedListener = OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->
            val extraInfo = (row as? VitrineRow<*>)?.showExtraInfo ?: false

            val currentPagingCount = adapter.size()
            // When the last row is selected, for example position 9 of 10 rows, loadAround(9)
            // hints paging to fetch the next page.
            if (selectedPosition + 1 == currentPagingCount) {
                pagingDataAdapter.loadAround(selectedPosition)
            }

            // extraInfo falls back to false when the row is not a VitrineRow.
            vitrineViewModel.onItemSelected(item, extraInfo)
        }
    }

    /** Shows paging data that arrives from a collector. */
    internal suspend fun forwardPagingData(pagingData: PagingData<Any>) {
        // The cast is unchecked, so callers must pass paging data whose items are VitrineRow
        // instances; a different type only fails later when items are read.
        @Suppress("UNCHECKED_CAST")
        submitPagingData(pagingData as PagingData<VitrineRow<*>>)
    }

    /** Binds a state that arrives from a collector. */
    internal fun forwardState(state: VitrineContract.State) = bindState(state)

    /** Handles an effect that arrives from a collector. */
    internal fun forwardEffect(effect: VitrineContract.Effect) = handleEffect(effect)

    private suspend fun submitPagingData(pagingData: PagingData<VitrineRow<*>>) {
        Timber.d("going to submit")
        // submitData suspends while this PagingData is being presented, which is why this path is
        // a suspend function called from a collector.
        pagingDataAdapter.submitData(pagingData)
    }

    private fun bindState(state: VitrineContract.State) {
        Timber.d(
            "bindState(), loading=[%s], nextLoading=[%s]",
            state.isLoading,
            state.isLoadingNextPage,
        )
        if (state.isLoadingNextPage && state.isEmptyState) {
        }
        state.loadMoreError?.let {
            showError(it)
        } ?: hideError()
    }

    /**
     * Maps each empty-state kind to its message and shows it in the shared error fragment with a
     * dismiss button.
     */
    private fun showEmptyState(navigateEmptyState: VitrineEmptyState) {
        val body =
            when (navigateEmptyState) {
                VitrineEmptyState.EmptyTag -> R.string.no_movies_found.stringResource()

                VitrineEmptyState.WithFilters -> R.string.no_movies_found_filter.stringResource()
            }
        showErrorFragment(
            msg = body,
            buttonText = R.string.dismiss_error.stringResource(),
        )
    }

    private fun showError(message: StringResource) {
    }

    private fun hideError() {
    }

    private fun observeViewModel(viewModel: VitrineViewModel) {
        // Only non-null triggers with forceFresh set make the view model run its ready step again.
        viewModel.refreshTrigger
            .filterNotNull()
            .filter { it.forceFresh }
            .collectInFragment(this) {
                vitrineViewModel.onViewReady()
            }

        // A true value reloads the adapter from its first page through refresh(); false and null
        // are dropped.
        viewModel.forceFreshFlow
            .filterNotNull()
            .filter { it }
            .collectInFragment(this) { forceData ->
                pagingDataAdapter.refresh()
            }

        // Only logs each value.
        viewModel.baseForceFresh.collectInFragment(this) { forceFresh ->
            Timber.d("baseForceFresh=$forceFresh")
        }

        // Each new PagingData from the view model replaces what the adapter shows.
        viewModel.rows.collectInFragment(this) { pagingData ->
            submitPagingData(pagingData)
        }

        viewModel.state.collectInFragment(this) { state ->
            bindState(state)
        }

        viewModel.effects.collectInFragment(this) { effect -> handleEffect(effect) }
    }

    private fun handleEffect(effect: VitrineContract.Effect) {
        // Each effect kind maps to exactly one action: opening authentication or retrying the
        // failed load.
        when (effect) {
            is VitrineContract.Effect.NavigateToProfileSelection -> navigateToProfileSelection()
            // A failed next page is loaded again when asked.
            is VitrineContract.Effect.LoadMore -> pagingDataAdapter.retry()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Cloning the inflater with a theme wrapper makes the views built by the base class use
        // VitrineAppTheme without changing the activity's theme.
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.VitrineAppTheme),
        )
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    private fun setErrorResultListener() {
        // Retry is handed straight to the view model, while back goes through
        // onErrorFragmentBackPressed.
        setErrorFragmentResultListener(
            onRetryClicked = vitrineViewModel::onErrorFragmentRetryPressed,
            onBackPressedClicked = ::onErrorFragmentBackPressed,
        )
    }

    private fun onErrorFragmentBackPressed() {
        // Back on the error screen reruns the same ready step that a forced refresh trigger runs.
        vitrineViewModel.onViewReady()
    }
}
