/*
 * Shows a paged Leanback browse list of vitrine rows, backed by a VitrineViewModel shared with the
 * host activity. onCreate styles the header, hides the headers, wires item clicks, builds the
 * CustomPagingDataAdapter and registers back handling. onViewCreated then starts collectors that
 * read that adapter, so the adapter must exist before the view does. The collectors submit
 * PagingData, refresh on triggers, bind loading, error and empty state, and handle navigation and
 * retry effects. When the state asks for a grid, the host activity swaps this list for a
 * GridVitrineFragment built from a copy of these arguments.
 */
package com.melvonex.android.tv.features.vitrine.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.lifecycle.lifecycleScope
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.main.MainViewModel
import com.melvonex.android.tv.features.playback.comments.DelegateViewBinder
import com.melvonex.android.tv.features.playback.comments.EmptyBinderDelegate
import com.melvonex.android.tv.features.playback.comments.ErrorBinderDelegate
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.features.vitrine.VitrineFragmentStyler
import com.melvonex.android.tv.features.vitrine.di.annotations.VitrineItemClickedListener
import com.melvonex.android.tv.features.vitrine.grid.GridVitrineFragment
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineViewModel
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.listrowfactory.CustomPagingDataAdapter
import com.melvonex.listrowfactory.ListRowFactory
import com.melvonex.listrowfactory.NewVitrineDiffCallback
import com.melvonex.listrowfactory.VitrineItemsListRowDiffUtil
import com.melvonex.listrowfactory.VitrineRow
import com.melvonex.listrowfactory.listrows.NextPageLoadFailure
import com.melvonex.listrowfactory.presenters.BridgeLoadMorePresenterFactory
import com.melvonex.listrowfactory.presenters.LoadMorePresenter
import com.melvonex.listrowfactory.presenters.VitrineClassPresenterSelector
import com.melvonex.listrowfactory.presenters.movie.LoadingBinderDelegate
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * The overridden errorFormatter, typefaceHelper, provideErrorContainer and provideEmptyContainer
 * are the members this class supplies as a DelegateViewBinder.
 */
@AndroidEntryPoint(BrowseSupportFragment::class)
class MoreBridgeListFragment : Hilt_MoreBridgeListFragment(), DelegateViewBinder {

    // --- Injected Dependencies ---
    @Inject
    lateinit var fragmentStyler: VitrineFragmentStyler

    @Inject
    override lateinit var errorFormatter: ErrorFormatter

    /**
     * Wrapped in dagger Lazy, so the real click listener is only built on the first get() call,
     * which happens on the first normal item click.
     */
    @Inject
    @VitrineItemClickedListener
    lateinit var vitrineItemClickedListener: Lazy<OnItemViewClickedListener>

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var listRowFactory: ListRowFactory

    @Inject
    lateinit var debugEligibility: DebugEligibility

    @Inject
    override lateinit var typefaceHelper: TypefaceHelper

    @Inject
    internal lateinit var loadMorePresenterFactory: BridgeLoadMorePresenterFactory

    /**
     * Assigned in createPagingAdapter during onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var pagingDataAdapter: CustomPagingDataAdapter<VitrineRow<*>>

    /**
     * The owner is the activity, so this instance is shared with other fragments of the same
     * activity and outlives this fragment being replaced by the grid.
     */
    private val viewModel by viewModels<VitrineViewModel>(
        ownerProducer = { requireActivity() }
    )

    /**
     * With no ownerProducer this model is scoped to this fragment, not to the activity.
     */
    private val mainViewModel: MainViewModel by viewModels()

    private var itemSelectedListener: OnItemViewSelectedListener? = null

    private val errorBinderDelegate = ErrorBinderDelegate()
    private val emptyBinderDelegate = EmptyBinderDelegate(R.string.there_is_no_movie_here)
    private val loadingBinderDelegate = LoadingBinderDelegate(R.id.browse_fragment_loading_pb)

    private val errorViewBinder by errorBinderDelegate
    private val emptyViewBinder by emptyBinderDelegate
    /**
     * Nullable, so bindState uses safe calls and skips the loading update when the delegate yields
     * null.
     */
    private val loadingView: ProgressBar? by loadingBinderDelegate

    private val loadMorePresenter: LoadMorePresenter by lazy {
        loadMorePresenterFactory.create(this)
    }

    /**
     * Returns null whenever the fragment has no view, before onCreateView or after onDestroyView.
     */
    override fun provideErrorContainer(): View? =
        view?.findViewById(R.id.browse_fragment_error_container)

    override fun provideEmptyContainer(): View? =
        view?.findViewById(R.id.browse_fragment_empty_container)

    // --- Fragment Lifecycle Methods ---

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after super, because the collectors use viewLifecycleOwner, which only exists
        // once the view is created.
        setupObservers()
        setupItemSelectedListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate(%s)", this)

        // The header style depends on whether the arguments carry the list tag checked in
        // hasVitrineListTag.
        fragmentStyler.setupHeader(this, hasVitrineListTag(), false)

        // Set in onCreate, before the view exists, so the screen first opens with the rows only.
        headersState = BrowseSupportFragment.HEADERS_HIDDEN // Headers start hidden

        // A NextPageLoadFailure cell retries the failed page through the view model. Every other
        // item goes to the injected listener.
        setOnItemViewClickedListener(OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            if (item is NextPageLoadFailure) {
                viewModel.retryNextPage()
            } else{
                vitrineItemClickedListener.get().onItemClicked(itemViewHolder, item, rowViewHolder, row)
            }
        })

        createPagingAdapter()

        registerBackPressedCallback()

    }

    override fun onDestroyView() {
        // Cleared before super so the listener, which captures this fragment, is not held once the
        // view is gone.
        setOnItemViewSelectedListener(null)
        itemSelectedListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        setOnItemViewClickedListener(null)
        super.onDestroy()
    }

    private fun setupItemSelectedListener() {
        // Touching the last row asks the paging adapter for the next page
        val listener = OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->
            val lastVisiblePosition = selectedPosition
            // Fires only on the last row. For example, with 10 rows and row 9 selected, 9 + 1 ==
            // 10, so get(9) is called and its returned row is discarded. With row 8 selected
            // nothing happens.
            if (lastVisiblePosition + 1 == adapter.size()) {
                pagingDataAdapter.get(lastVisiblePosition)
            }
        }
        setOnItemViewSelectedListener(listener)
        itemSelectedListener = listener
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Hands the adapter's load-state flow and this fragment to the paging-state collector.
            // The call runs inside a coroutine bound to the view lifecycle.
            CollectPagingStateInFragment(PagingStateFlowMapper(pagingDataAdapter.loadStateFlow, this@MoreBridgeListFragment), this@MoreBridgeListFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            CollectMenuStateInFragment(mainViewModel.state, this@MoreBridgeListFragment)
        }

            val viewModel = viewModel

            viewLifecycleOwner.lifecycleScope.launch {
                // Only non-null triggers whose forceFresh is true cause a refresh. Null values and
                // non-forced triggers are dropped.
                viewModel.refreshTrigger
                    .filterNotNull()
                    .filter { trigger -> trigger.forceFresh }
                    .collect {
                        pagingDataAdapter.refresh()
                    }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // distinctUntilChanged runs before the filter, so a run of repeated true values
                // refreshes once. Another refresh needs a false in between.
                viewModel.forceFreshFlow
                    .distinctUntilChanged()
                    .filter { fresh -> fresh }
                    .collect {
                        pagingDataAdapter.refresh()
                    }
            }


            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a submitData that is still running as soon as newer
                // PagingData arrives.
                viewModel.rows.collectLatest { pagingData ->
                    pagingDataAdapter.submitData(pagingData)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state.collect { state ->
                    bindState(state)
                }
            }



            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.effects.collect { effect ->
                    handleEffect(effect)
                }
            }

    }

    private fun createPagingAdapter() {
            // The presenter selector picks a presenter per row class, and the diff util compares
            // rows when pages are submitted.
            pagingDataAdapter = CustomPagingDataAdapter(
                VitrineClassPresenterSelector.create(), VitrineItemsListRowDiffUtil
            )
            // This becomes the BrowseSupportFragment adapter, so every adapter.size() in this
            // class counts the paged rows.
            adapter = pagingDataAdapter

    }

    private fun bindState(state: VitrineContract.State) {
        Timber.d("bindState(), state=[%s]", state)
        loadingView?.isVisible = state.isLoading
        // The error view gets the current exception and viewModel::retry as its retry action, a
        // reference bound to the activity-scoped model.
        errorViewBinder?.bind(
            state.loadException,
            viewModel::retry
        )
        emptyViewBinder?.bind(state.isEmptyState)

        // This runs on every state emission, so each state with shouldShowGrid true calls
        // showGridFragment again.
        if (state.shouldShowGrid) {
            showGridFragment()
        }
    }

    private fun handleEffect(effect: VitrineContract.Effect) {
        if (effect is VitrineContract.Effect.NavigateToProfileSelection) {
            openAuthentication()
        } else if (effect is VitrineContract.Effect.LoadMore) {
            // Loads the failed next page again.
            pagingDataAdapter.retry()
        }
    }

    private fun openAuthentication() {
        val intent = Intent(activity, AuthenticationActivity::class.java)
        // Opens authentication with request code 1001. onActivityResult only forwards to super.
        startActivityForResult(intent, 1001)
    }

    /**
     * Handles the system back button press.
     *
     * This method registers a callback with the OnBackPressedDispatcher to intercept back presses.
     * The behavior is as follows:
     * - If there are no rows, it leaves the screen by performing the default back action.
     * - If the headers are showing and a later row is selected, it scrolls back to the first row.
     * - If the headers are hidden, it shows them.
     * - Otherwise it leaves the screen by performing the default back action.
     */
    private fun registerBackPressedCallback() {
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed. It starts enabled.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    // With no rows, back leaves at once without showing headers.
                    adapter.size() == 0 -> {
                        // Disabled before re-dispatching so the activity's back handling skips
                        // this callback instead of calling it again. Nothing here turns it back
                        // on.
                        isEnabled = false
                        activity?.onBackPressed()
                    }

                    isShowingHeaders && selectedPosition > 0 -> {
                        // Move back to the first row. Scroll smoothly unless the current
                        // position is past index 15 in a large (over 30 rows) list.
                        val isFarInLargeList =
                            adapter.size() > 30 && selectedPosition > 15
                        // Worked examples: 40 rows at position 20 jump straight to row 0 without
                        // animation. 40 rows at position 10 scroll smoothly. 20 rows at position
                        // 18 also scroll smoothly, since the list is not over 30 rows.
                        setSelectedPosition(0, !isFarInLargeList)
                    }

                    // Bring the headers back
                    !isShowingHeaders -> startHeadersTransition(true)

                    else -> {
                        // Allow to exit
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            }
        })
    }


    /** The shared vitrine view model of the activity. */
    internal fun vitrineViewModel(): VitrineViewModel = viewModel

    /** The main screen's view model. */
    internal fun mainViewModel(): MainViewModel = mainViewModel

    /** Replaces this list by the grid of the same list. */
    internal fun renderGridFrom() = showGridFragment()

    /** Binds a state that arrives from a collector. */
    internal fun bindStateFrom(state: VitrineContract.State) = bindState(state)

    /** Handles an effect that arrives from a collector. */
    internal fun handleEffectFrom(effect: VitrineContract.Effect) = handleEffect(effect)

    private fun showGridFragment() {
        Timber.d("renderRows(), showing grid instead")
        val bundle = arguments
        // Swaps fragments only when the host is a FragmentWithParamsPlaceholderActivity. Otherwise
        // the call does nothing.
        if (activity is FragmentWithParamsPlaceholderActivity) {
            val fragmentActivity = activity as FragmentWithParamsPlaceholderActivity?
            val fragment: Fragment = GridVitrineFragment()
            // The grid gets a new Bundle copied from these arguments, so the added flags do not
            // change this fragment's own arguments.
            val arguments: Bundle = Bundle(bundle)
            arguments.putBoolean("is_grid", true)
            arguments.putBoolean("logo", true)
            fragment.arguments = arguments
            fragmentActivity!!.replaceFragment(fragment)
        }
    }


    private fun hasVitrineListTag(): Boolean {
        // The value is read as Any? and compared by equals with the String "1". Missing arguments,
        // or a non-String value such as the Int 1, give false.
        val tagId = arguments?.get(ARG_VITRINE_LIST_ID)
        Timber.d("hasAnyTagId(), tagId:[%s]", tagId)
        return tagId == VITRINE_LIST_TAG_ID
    }

    private fun renderRows(listRows: List<VitrineRow<*>>) {
        Timber.d("renderRows(), listRows size == %s", listRows.size)
        if (listRows.size == 1) {
            showGridFragment()
            return
        }
        val rowsAdapter = adapter as ArrayObjectAdapter
        rowsAdapter.setItems(listRows, NewVitrineDiffCallback)
        startEntranceTransition()
    }

    companion object {
        const val DELAY_MILLIS: Long = 500
        /**
         * The argument key read by hasVitrineListTag.
         */
        const val ARG_VITRINE_LIST_ID = "arg_vitrine_list_id"
        const val VITRINE_LIST_TAG_ID = "1"
    }


}
