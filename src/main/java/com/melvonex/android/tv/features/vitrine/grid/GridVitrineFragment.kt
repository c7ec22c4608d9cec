/*
 * A grid page shared with its host activity through the activity-scoped VitrineViewModel. onCreate
 * sets up a six-column presenter, a paging adapter and the click and selection listeners.
 * onViewCreated feeds the view model's paging data into the adapter and reports the adapter's load
 * states back. A click on the failure card retries the page load; any other click goes to the
 * injected listener. The filter button loads the available filters and opens the filter page,
 * whose fragment result is handed to applyFilters.
 */
package com.melvonex.android.tv.features.vitrine.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.SearchOrbView
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.melvonex.android.core.extensions.showToast
import com.melvonex.android.domain.features.filter.usecases.GetFilterListUseCase
import com.melvonex.android.domain.features.list.models.NextPageLoadFailureRowItem
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.collectInFragment
import com.melvonex.android.tv.features.filter.FilterGuideFragment
import com.melvonex.android.tv.features.filter.SelectedFilters
import com.melvonex.android.tv.features.filter.toUiFilters
import com.melvonex.android.tv.features.vitrine.di.annotations.VitrineItemClickedListener
import com.melvonex.android.tv.features.vitrine.domain.PagingStateWrapper
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineViewModel
import com.melvonex.listrowfactory.CustomPagingDataAdapter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A list shown as a grid of cards, paged as the user scrolls down; its title bar has a filter
 * button that opens the filter page and reloads the grid with the chosen filters. The list comes
 * from the activity's vitrine view model (list id or url from the arguments / intent).
 */
@AndroidEntryPoint(VerticalGridSupportFragment::class)
class GridVitrineFragment : Hilt_GridVitrineFragment() {

    @Inject
    lateinit var gridPresenterSelector: GridPresenterSelector

    /**
     * Lazy, so the listener is only built on the first click on a card other than the failure
     * card.
     */
    @Inject
    @VitrineItemClickedListener
    lateinit var vitrineItemClickedListener: Lazy<OnItemViewClickedListener>

    @Inject
    lateinit var getFilterListUseCase: GetFilterListUseCase

    /**
     * Owned by the activity, so the state survives this fragment being recreated and is the same
     * instance other screens of the activity see.
     */
    private val viewModel: VitrineViewModel by viewModels(ownerProducer = { requireActivity() })

    private lateinit var pagingAdapter: CustomPagingDataAdapter<RowItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateView builds the grid from it.
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false).apply {
            numberOfColumns = NUMBER_OF_COLUMNS
            shadowEnabled = false
        }
        // Without arguments the title is null.
        title = arguments?.getString(ARG_TITLE)
        pagingAdapter = CustomPagingDataAdapter(gridPresenterSelector, RowItemDiffCallback, failureItem = NextPageLoadFailureRowItem)
        adapter = pagingAdapter

        onItemViewClickedListener = OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            if (item is NextPageLoadFailureRowItem) {
                pagingAdapter.retry()
            } else {
                vitrineItemClickedListener.get().onItemClicked(itemViewHolder, item, rowViewHolder, row)
            }
        }
        // item is null when the selection is cleared, and the second argument tells the view model
        // whether anything is selected.
        setOnItemViewSelectedListener(OnItemViewSelectedListener { _, item, _, _ ->
            viewModel.onItemSelected(item, item != null)
        })

        // The filter page answers with the chosen filters; the grid then loads the filtered list.
        setFragmentResultListener(FilterGuideFragment.KEY_FILTER_RESULT) { _, result ->
            @Suppress("DEPRECATION")
            val selectedFilters = result.getParcelable<SelectedFilters>(FilterGuideFragment.KEY_SELECTED_FILTERS)
            // selectedFilters is null when the result lacks the key, and it is passed on as it is.
            Timber.d("selectedFilters=%s", selectedFilters)
            viewModel.applyFilters(selectedFilters)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The theme swaps the title bar for the grid's own (title and filter button).
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.GridVitrineTheme))
        // Inflating with the themed context is what makes the title bar contain the filter orb
        // looked up in onViewCreated.
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the themed title view has no filter orb, no listener is set and the filter page
        // cannot be opened.
        titleView?.findViewById<SearchOrbView>(R.id.filter_orb)?.setOnOrbClickedListener { openFilters() }

        viewModel.gridPagingData.collectInFragment(this) { pagingData ->
            pagingAdapter.submitData(pagingData)
        }
        // The adapter's item count is read at each load-state change, so the view model gets the
        // state and the count together.
        pagingAdapter.loadStateFlow.collectInFragment(this) { loadStates ->
            viewModel.updateStateFromPaging(PagingStateWrapper.fromLoadStates(loadStates, pagingAdapter.size()))
        }
    }

    /**
     * Loads the filters the server offers and opens the filter page with them.
     */
    private fun openFilters() {
        // Tied to the view's lifecycle, so a fetch still running when the view is destroyed is
        // cancelled instead of opening the page.
        viewLifecycleOwner.lifecycleScope.launch {
            val filters = runCatching { getFilterListUseCase.loadFilters() }
                .onFailure { Timber.e(it, "While loading filters") }
                .getOrNull()
            // A failed fetch and an empty list end the same way: a toast and no filter page.
            if (filters.isNullOrEmpty()) {
                context?.showToast(getString(R.string.filters_not_available))
                return@launch
            }
            // The filter page goes into the parent fragment manager, where this fragment's result
            // listener is registered, so its result comes back here.
            GuidedStepSupportFragment.add(parentFragmentManager, FilterGuideFragment.newInstance(filters.toUiFilters()))
        }
    }

    private object RowItemDiffCallback : DiffUtil.ItemCallback<RowItem>() {
        /**
         * Equality decides identity as well as content, so an item with any changed field counts
         * as a new item rather than an updated one.
         */
        override fun areItemsTheSame(oldItem: RowItem, newItem: RowItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: RowItem, newItem: RowItem): Boolean = oldItem == newItem
    }

    companion object {
        const val ARG_TITLE = "TITLE"
        const val ARG_IS_GRID = "is_grid"
        /**
         * Six cards per row in this grid.
         */
        private const val NUMBER_OF_COLUMNS = 6
    }
}
