/*
 * Runs a TV search screen that sends typed, history-picked or voice-entered queries to
 * SearchViewModel and shows what comes back as one result row, a no-results message or a list of
 * past searches. Query text goes from the search bar, filled by the on-screen key buttons built
 * here, into onQueryTextChange or onQueryTextSubmit and then to viewModel.updateQuery. View state,
 * waiting mode and history return through the observers wired in onViewCreated. The
 * hasSearchResults flag is shared by the result, empty, waiting and history paths and decides
 * whether history may cover results. onViewCreated must create the history listener before the
 * history adapter, and both before observers start delivering lists.
 */
package com.melvonex.android.tv.ui.fragments

import com.melvonex.android.core.utils.getBoldTypeface
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.SearchEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.extensions.showFragmentToast
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.data.features.search.history.database.SearchHistory
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.toggleVisibilityWithFade
import com.melvonex.android.tv.databinding.LbSearchBarBinding
import com.melvonex.android.tv.databinding.LbSearchFragmentBinding
import com.melvonex.android.tv.features.crewbio.CrewBioFragment
import com.melvonex.android.tv.features.crewbio.toCrewBioArgs
import com.melvonex.android.tv.features.detail.MovieCrewCardPresenter
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.search.SearchViewModel
import com.melvonex.android.tv.features.search.history.OnSearchHistoryClickedListener
import com.melvonex.android.tv.features.search.history.SearchHistoryAdapter
import com.melvonex.android.tv.ui.activities.SearchActivity
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import com.melvonex.android.tv.utils.itemDecoration.SearchHistoryItemDecoration
import com.melvonex.android.tv.widgets.CustomSearchSupportFragment
import com.melvonex.listrowfactory.presenters.movie.MovieCardPresenter
import com.melvonex.listrowfactory.views.MovieWithBadgeCardView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/*
 * The class SearchFragment contains implementation of search functionality.
 */
@AndroidEntryPoint(CustomSearchSupportFragment::class)
class SearchFragment : Hilt_SearchFragment(), CustomSearchSupportFragment.SearchResultProvider {

    /**
     * Created in setupSearchHistoryListener and read once by setupSearchHistoryView to build the
     * adapter; cleared in onDestroyView.
     */
    private var searchHistoryClickListener: OnSearchHistoryClickedListener? = null
    private var searchHistoryAdapter: SearchHistoryAdapter? = null
    /**
     * Holds the cards of the current result row; it is rebuilt on every showSearchResults call,
     * and clearRows uses its size.
     */
    private var resultsAdapter: ArrayObjectAdapter? = null
    /**
     * The single adapter returned by getResultsAdapter. It holds at most one ListRow, because
     * showSearchResults clears it before adding. It is created with the fragment, so it outlives
     * views.
     */
    private var rowsAdapter: ArrayObjectAdapter = ArrayObjectAdapter(ListRowPresenter().apply { shadowEnabled = false })
    /**
     * Set true only by showSearchResults and false by showNoResults or waiting mode. While true, new history
     * lists keep the history panel hidden.
     */
    private var hasSearchResults: Boolean = false
    /**
     * Read only in onActivityResult when voice recognition returns without RESULT_OK.
     */
    private val isVoiceSearchAvailable = true
    /**
     * Bound in onViewCreated and gives access to the search text editor and speech orb; every use
     * is null-safe, so calls before binding do nothing.
     */
    private var searchBarBinding: LbSearchBarBinding? = null

    /**
     * Replaced on each showSearchResults call.
     */
    private var presenterSelector: PresenterSelector? = null

    @Inject
    lateinit var debugEligibility: DebugEligibility

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    private val viewBinding: LbSearchFragmentBinding by viewBinding(LbSearchFragmentBinding::bind)

    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the base fragment pull rowsAdapter and forward query text to
        // onQueryTextChange and onQueryTextSubmit.
        setSearchResultProvider(this)
        // Every click first reports the editor's current text to the view model as a submitted
        // query, then routes by item type; items that are neither BaseMovie nor Crew only submit
        // the query.
        setOnItemViewClickedListener(
            OnItemViewClickedListener { itemViewHolder, item, _, _ ->
                viewModel.onSubmitQuery(
                    viewBinding.searchBar.findViewById<SearchEditText>(R.id.lb_search_text_editor)!!.text.toString(),
                )
                if (item is BaseMovie) {
                    openMovieDetails(item, itemViewHolder)
                } else if (item is Crew) {
                    openCrewBio(item)
                }
            },
        )
    }

    /**
     * All three sources are tied to viewLifecycleOwner, so they stop with the view. The history
     * Flow is collected only while the view is at least STARTED, and collection starts again each
     * time it returns to STARTED.
     */
    private fun setupObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, ::bindViewState)
        viewModel.searchWaitingModeLiveData.observe(viewLifecycleOwner, ::showSearchWaitingMode)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchHistory
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::bindSearchHistoryList)
        }
    }

    /**
     * History is hidden for every state, then one branch is taken in this order: results, error,
     * empty state. Results fade in after RESULTS_FADE_DELAY_MS (350 ms). An error shows the
     * exception message only when debugEligibility reports debuggable; otherwise, or when the
     * message is null, it shows the general retry string. A state with none of the three only
     * updates the spinner.
     */
    private fun bindViewState(searchViewState: SearchViewModel.SearchViewState) {
        setHistoryVisible(false)
        setSearchProgressVisible(searchViewState.isLoading)
        if (searchViewState.searchResponse != null) {
            showSearchResults(searchViewState.searchResponse)
            setResultsVisible(true, RESULTS_FADE_DELAY_MS)
        } else if (searchViewState.exception != null) {
            showFragmentToast(
                searchViewState.exception
                    .message
                    .takeIf { debugEligibility.isDebuggable() }
                    ?: getString(R.string.error_general_try_again),
            )
        } else if (searchViewState.shouldShowEmptyState) {
            showNoResults(viewModel.currentQuery.orEmpty())
        }
    }

    private fun bindSearchHistoryList(searchHistoryList: List<SearchHistory>) {
        // The panel is asked to show only for a non-empty list while no results are on screen. The
        // list is submitted in every case, so it is ready when waiting mode later shows the panel.
        setHistoryVisible(searchHistoryList.isNotEmpty() && !hasSearchResults)
        searchHistoryAdapter?.submitList(searchHistoryList)
    }

    /**
     * Null and false are ignored. True clears the flag, fades results out at once (which also
     * removes the rows) and fades history in after SEARCH_WAITING_DELAY_MS (250 ms).
     */
    private fun showSearchWaitingMode(shouldShowSearchWaitingMode: Boolean?) {
        if (shouldShowSearchWaitingMode == true) {
            hasSearchResults = false
            setResultsVisible(false)
            setHistoryVisible(true, SEARCH_WAITING_DELAY_MS)
        }
    }

    private fun setupSearchHistoryView() {
        // Returns early unless setupSearchHistoryListener ran first; onViewCreated calls it
        // immediately before this.
        if (searchHistoryClickListener == null) return

        searchHistoryAdapter = SearchHistoryAdapter(
            searchHistoryClickListener!!,
        )
        viewBinding.recyclerViewSearchHistory.apply {
            adapter = searchHistoryAdapter
            addItemDecoration(SearchHistoryItemDecoration())
        }
    }

    private fun setSearchProgressVisible(isLoading: Boolean) {
        // The spinner belongs to the host activity, so nothing changes when the host is not a
        // SearchActivity or the fragment is detached.
        val activity = activity as? SearchActivity
        activity?.findViewById<ProgressBar>(R.id.search_progressbar)?.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun setResultsVisible(showResult: Boolean, startDelay: Long = 0L) {
        viewBinding.lbResultsFrame.toggleVisibilityWithFade(showResult, startDelay)
        // Hiding also removes the result rows, so showing them again needs a fresh
        // showSearchResults call.
        if (!showResult) clearRows()
    }

    private fun setHistoryVisible(showHistoryRv: Boolean, startDelay: Long = 0L) {
        // A show request is dropped while the adapter holds zero items. A null adapter does not
        // block it, because null == 0 is false. Hide requests always run, and the header and list
        // fade with the same delay.
        if (showHistoryRv && searchHistoryAdapter?.itemCount == 0) return
        with(viewBinding) {
            textViewSearchHistoryHeader.toggleVisibilityWithFade(showHistoryRv, startDelay)
            recyclerViewSearchHistory.toggleVisibilityWithFade(showHistoryRv, startDelay)
        }
    }

    private fun setupPresenterSelector() {
        presenterSelector = object : PresenterSelector() {
            // A new presenter is built on each call. Crew items get the crew card at the search
            // crew size, and every other item gets a movie card.
            override fun getPresenter(item: Any?): Presenter {
                return when (item) {
                    is Crew -> MovieCrewCardPresenter(
                        requireActivity(),
                        cardSize = R.dimen.search_crew_card_size,
                        languageProvider = languageProvider,
                    )
                    else -> MovieCardPresenter(typefaceHelper)
                }
            }
        }
    }

    /**
     * Flattens all rows of the Vitrine into one adapter, keeping their order: rows of 4 and 6
     * items become one row of 10, with each batch appended at the current size. The header text
     * uses the view model's current query.
     */
    private fun showSearchResults(search: Vitrine) {
        val query = viewModel.currentQuery
        hasSearchResults = true
        setupPresenterSelector()
        resultsAdapter = ArrayObjectAdapter(presenterSelector!!).apply {
            for (row in search.rowList) {
                addAll(this.size(), row.items)
            }
        }
        rowsAdapter.clear()
        val header = HeaderItem(getString(R.string.search_result_for, query))
        rowsAdapter.add(ListRow(header, resultsAdapter))
    }

    private fun clearRows() {
        // Removes from index 0 as many rows as the results adapter has cards; nothing happens
        // until results have been shown once.
        resultsAdapter?.let {
            val size = it.size()
            rowsAdapter.let { adapter -> adapter.removeItems(0, size) }
        }
    }

    override fun getResultsAdapter(): ObjectAdapter = this.rowsAdapter

    fun isShowingResults(): Boolean {
        // Needs both a row in the adapter and the flag; showNoResults and waiting mode reset the
        // flag without always emptying the same adapters.
        return rowsAdapter.size() > 0 && hasSearchResults
    }

    override fun onQueryTextChange(newQuery: String?): Boolean {
        Timber.d("onQueryTextChange:[%s]", newQuery)
        // Every change hides the no-results text first. A null query is consumed without reaching
        // the view model, and true marks the event as handled.
        hideNoResultsMessage()
        if (newQuery == null) {
            return true
        }
        viewModel.updateQuery(newQuery)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("onQueryTextSubmit:[%s]", query)
        // Follows the same path as a text change, so a submit reaches the view model only as
        // another updateQuery.
        hideNoResultsMessage()
        if (query == null) {
            return true
        }
        viewModel.updateQuery(query)
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound from the root view, so the search bar's views are looked up across the whole
        // window hierarchy.
        searchBarBinding = LbSearchBarBinding.bind(view.rootView)

        // The fragment's own keyboard is used instead of the system one
        searchBarBinding?.searchTextEditor?.apply {
            // Stops the system keyboard from opening on focus, so text comes only from the key
            // buttons built below.
            showSoftInputOnFocus = false
            // Touching the search field brings up the hidden keyboard
            setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN && viewBinding.fragmentSearchKeyboardLl.visibility == View.GONE) {
                    animateKeyboardVisibility(true)
                    true
                } else {
                    false
                }
            }
        }
        populateKeyboard()
        setupKeyboardButtons()
        // Must run before setupSearchHistoryView, which returns early while the listener is null.
        setupSearchHistoryListener()
        setupSearchHistoryView()
        // Started last, so the first history list and view state find the history adapter already
        // in place.
        setupObservers()
    }

    /**
     * Adds one Button per string array entry to each of four containers. Latin keys swap the bold
     * face from createKeyboardButton for the "en" typeface, while Persian keys keep it. Only the
     * number keys of both scripts get the accessory text color.
     */
    private fun populateKeyboard() {
        for (latinNumber in resources.getStringArray(R.array.latin_numbers)) {
            viewBinding.fragmentSearchLatinNumbersFl.addView(
                createKeyboardButton().apply {
                    text = latinNumber
                    typeface = typefaceHelper.getTypefaceForLanguage("en")
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.keyboard_accessory_text,
                        ),
                    )
                },
            )
        }
        for (persianNumber in resources.getStringArray(R.array.persian_numbers)) {
            viewBinding.fragmentSearchPersianNumbersFl.addView(
                createKeyboardButton().apply {
                    text = persianNumber
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.keyboard_accessory_text,
                        ),
                    )
                },
            )
        }
        for (persianLetter in resources.getStringArray(R.array.persian_alphabet)) {
            viewBinding.fragmentSearchPersianAlphabetFl.addView(
                createKeyboardButton().apply {
                    text = persianLetter
                },
            )
        }
        for (latinLetter in resources.getStringArray(R.array.latin_alphabet)) {
            viewBinding.fragmentSearchLatinAlphabetFl.addView(
                createKeyboardButton().apply {
                    text = latinLetter
                    typeface = typefaceHelper.getTypefaceForLanguage("en")
                },
            )
        }
    }

    private fun createKeyboardButton(): Button {
        return Button(requireContext()).apply {
            // Each key is a square whose side comes from the keyboard_size dimension.
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimension(R.dimen.keyboard_size).toInt(),
                resources.getDimension(R.dimen.keyboard_size).toInt(),
            )
            isFocusable = true
            // Keys rest at 0.9 scale, and onKeyboardFocusChanged raises the focused one to 1.0.
            scaleX = 0.9f
            scaleY = 0.9f
            background = ContextCompat.getDrawable(context, R.drawable.keyboard_button)
            // Clearing the state list animator removes the default press and elevation animation,
            // so only the focus scale changes.
            stateListAnimator = null
            setOnClickListener { view ->
                appendKeyboardButtonText(view)
            }
            typeface = typefaceHelper.getBoldTypeface()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            // The tag marks generated keys the same way setupKeyboardButtons marks the fixed ones.
            tag = KEYBOARD_BUTTON_TAG
            setOnFocusChangeListener(::onKeyboardFocusChanged)
        }
    }

    private fun setupSearchHistoryListener() {
        // Picking an entry puts its text into the search bar; deleting one is handed to the view
        // model.
        searchHistoryClickListener = object : OnSearchHistoryClickedListener {
            override fun onHistoryClicked(searchHistory: SearchHistory) {
                viewBinding.searchBar.setSearchQuery(searchHistory.queryText)
            }

            override fun onHistoryDeleteClicked(searchHistory: SearchHistory) {
                viewModel.onDeleteSearchHistory(searchHistory)
            }
        }
    }

    private fun setupKeyboardButtons() {
        // Gives the fixed keys the same tag as the generated keys.
        viewBinding.fragmentSearchLanguage.tag = KEYBOARD_BUTTON_TAG
        viewBinding.fragmentSearchHideKeyboard.tag = KEYBOARD_BUTTON_TAG
        viewBinding.fragmentSearchBackspace.tag = KEYBOARD_BUTTON_TAG
        viewBinding.fragmentSearchSpace.tag = KEYBOARD_BUTTON_TAG

        viewBinding.fragmentSearchLanguage.setOnClickListener { onToggleKeyboardClick() }
        viewBinding.fragmentSearchHideKeyboard.setOnClickListener { onHideKeyboardClick() }
        viewBinding.fragmentSearchBackspace.setOnClickListener { onBackspaceClick() }
        // The long press clears all text, while a short press removes one character.
        viewBinding.fragmentSearchBackspace.setOnLongClickListener { onClearLongClick() }
        viewBinding.fragmentSearchSpace.setOnClickListener { onSpaceClick() }
    }

    private fun onHideKeyboardClick() {
        animateKeyboardVisibility(false)
    }

    fun isKeyboardVisible(): Boolean = viewBinding.fragmentSearchKeyboardLl.visibility == View.VISIBLE

    /**
     * Visibility is set right after the animation starts, so isKeyboardVisible reports the new
     * state immediately rather than when the slide ends.
     */
    fun animateKeyboardVisibility(isGettingVisible: Boolean) {
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            if (isGettingVisible) R.anim.bottom_up else R.anim.bottom_down,
        )
        viewBinding.fragmentSearchKeyboardLl.run {
            startAnimation(animation)
            visibility = if (isGettingVisible) View.VISIBLE else View.GONE
        }
    }

    private fun onBackspaceClick() {
        // Replaces the whole text with all but its last character, so "abc" becomes "ab". Empty
        // text is left unchanged.
        searchBarBinding?.searchTextEditor?.text.toString().let { query ->
            if (query.isNotEmpty()) {
                searchBarBinding?.searchTextEditor?.setText(query.substring(0, query.length - 1))
            }
        }
    }

    private fun onClearLongClick(): Boolean {
        searchBarBinding?.searchTextEditor?.text?.clear()
        // Returning true consumes the long click, so the single-character delete does not also
        // fire.
        return true
    }

    private fun onSpaceClick() {
        searchBarBinding?.searchTextEditor?.append(" ")
    }

    /**
     * The pivot is the key's center, so an 80 px key scales around (40, 40) between 0.9 and 1.0.
     */
    private fun onKeyboardFocusChanged(button: View, isGettingFocus: Boolean) {
        when (isGettingFocus) {
            true -> applyScale(button, 1.0f, 1.0f, PointF(button.width / 2f, button.height / 2f))
            false -> applyScale(button, 0.9f, 0.9f, PointF(button.width / 2f, button.height / 2f))
        }
    }

    private fun onToggleKeyboardClick() {
        // The layout is chosen by whether the Persian alphabet is visible. Latin mode restores the
        // backspace to scale 1.
        if (viewBinding.fragmentSearchPersianAlphabetFl.visibility == View.VISIBLE) {
            viewBinding.fragmentSearchBackspace.scaleX = 1.0f
            viewBinding.fragmentSearchPersianAlphabetFl.visibility = View.GONE
            viewBinding.fragmentSearchPersianNumbersFl.visibility = View.GONE

            viewBinding.fragmentSearchLatinNumbersFl.visibility = View.VISIBLE
            viewBinding.fragmentSearchLatinAlphabetFl.visibility = View.VISIBLE
        } else {
            // Mirror the backspace icon for the right-to-left keyboard
            viewBinding.fragmentSearchBackspace.scaleX = -1.0f
            viewBinding.fragmentSearchPersianAlphabetFl.visibility = View.VISIBLE
            viewBinding.fragmentSearchPersianNumbersFl.visibility = View.VISIBLE

            viewBinding.fragmentSearchLatinNumbersFl.visibility = View.GONE
            viewBinding.fragmentSearchLatinAlphabetFl.visibility = View.GONE
        }
    }

    private fun appendKeyboardButtonText(button: View) {
        // Only key buttons from createKeyboardButton register this handler, so the cast to Button
        // holds for them.
        searchBarBinding?.searchTextEditor?.append((button as Button).text)
    }

    override fun onDestroyView() {
        // Drops references to view-bound objects; rowsAdapter is kept because it lives with the
        // fragment.
        searchHistoryClickListener = null
        searchHistoryAdapter = null
        resultsAdapter = null
        presenterSelector = null
        super.onDestroyView()
    }

    private fun applyScale(view: View, scaleX: Float, scaleY: Float, pivot: PointF) {
        view.pivotX = pivot.x
        view.pivotY = pivot.y
        view.scaleX = scaleX
        view.scaleY = scaleY
    }

    private fun openCrewBio(crew: Crew) {
        // A crew member with an empty id only gets a toast. Otherwise the bio fragment goes into
        // the search_fragment container on the back stack, but only when the host is
        // SearchActivity.
        when (crew.id.id.isEmpty()) {
            true -> showFragmentToast(
                getString(R.string.can_not_navigate_to_crew_bio),
            )
            false -> {
                val crewBioArgs = crew.toCrewBioArgs()
                (activity as? SearchActivity)?.replaceFragmentBackStack(
                    CrewBioFragment.newInstance(
                        crewBioArgs,
                        true,
                    ),
                    R.id.search_fragment,
                )
            }
        }
    }

    private fun showNoResults(query: String) {
        // Empties both adapters and shows the query inside the activity's no-results text;
        // bindViewState passes an empty string when the current query is null.
        hasSearchResults = false
        resultsAdapter?.clear()
        rowsAdapter.clear()

        val activity = (activity as? SearchActivity)
        activity?.findViewById<TextView>(R.id.no_search_result)?.apply {
            text = getString(R.string.empty_search_result, query)
            visibility = View.VISIBLE
        }
    }

    private fun openMovieDetails(movie: BaseMovie, itemViewHolder: Presenter.ViewHolder) {
        // A movie with an empty id opens nothing.
        if (movie.id.isEmpty()) return
        val intent = VideoDetailsActivity.createIntent(
            activity = requireActivity(),
            movieId = movie.id,
            imageUrl = movie.cover.poster.url,
        )
        // Runs in the fragment's lifecycleScope so the keyboard can start sliding down and get 50
        // ms before the new activity starts. The clicked card's main image becomes the shared
        // element "thumb_transition_name", which needs the card view to be a
        // MovieWithBadgeCardView.
        lifecycleScope.launch {
            if (isKeyboardVisible()) {
                hideKeyboardAfterDelay()
            }
            startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    (itemViewHolder.view as MovieWithBadgeCardView).mainImage,
                    "thumb_transition_name",
                ).toBundle(),
            )
        }
    }

    private suspend fun hideKeyboardAfterDelay() {
        // Starts the hide animation, then suspends for 50 ms without waiting for the animation to
        // end.
        animateKeyboardVisibility(false)
        delay(50)
    }

    protected fun hideNoResultsMessage() {
        val activity = activity as? SearchActivity
        activity?.findViewById<TextView>(R.id.no_search_result)?.apply {
            visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, recognizerIntentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, recognizerIntentData)
        // Only VOICE_SEARCH_REQUEST_CODE is handled. On RESULT_OK the recognizer data goes to
        // setSearchQuery with submit set to true. For any other result, focus returns to the
        // speech orb unless results are showing.
        if (requestCode == VOICE_SEARCH_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    setSearchQuery(recognizerIntentData, true)
                    Timber.i("Voice search result received[%s]", recognizerIntentData)
                }
                else -> {
                    if (isVoiceSearchAvailable && !isShowingResults()) {
                        Timber.i("Voice search canceled")
                        searchBarBinding?.speechOrb?.requestFocus()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Must match the request code used when the voice recognizer is started, or its results
         * are ignored here.
         */
        private const val VOICE_SEARCH_REQUEST_CODE = 16
        private const val KEYBOARD_BUTTON_TAG = "KEYBOARD_BUTTON_TAG"

        private const val SEARCH_WAITING_DELAY_MS = 250L
        private const val RESULTS_FADE_DELAY_MS = 350L

        fun newInstance(): SearchFragment = SearchFragment()
    }
}
