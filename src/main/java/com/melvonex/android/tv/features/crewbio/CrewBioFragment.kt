/*
 * Shows a crew member's page as a Leanback rows screen: a profile row, an optional bio row and a
 * row of their movies, built from the UI state that CrewBioViewModel publishes. onCreate must run
 * first: it installs the class-based presenter selector and the rows adapter, and it registers the
 * click and retry handlers. onViewCreated then starts observing, and each state emission calls
 * bindUiState, which places rows at the fixed positions 0, 1 and 2. Errors come through a separate
 * event stream and open the error fragment, whose result calls viewModel.retry.
 */
package com.melvonex.android.tv.features.crewbio

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.OnItemViewClickedListener
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.utils.EventObserver
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.replaceOrAdd
import com.melvonex.android.tv.core.extensions.rowsMutableAdapter
import com.melvonex.android.tv.core.widgets.applyTypeface
import com.melvonex.android.tv.features.crewbio.presenters.ArtistMoviesListRowPresenter
import com.melvonex.android.tv.features.crewbio.presenters.BioRowPresenter
import com.melvonex.android.tv.features.crewbio.presenters.ProfileRowPresenter
import com.melvonex.android.tv.features.crewbio.rows.ArtistMoviesListRow
import com.melvonex.android.tv.features.crewbio.rows.BioRow
import com.melvonex.android.tv.features.crewbio.rows.ProfileRow
import com.melvonex.android.tv.features.loadstate.setErrorFragmentResultListener
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.listrowfactory.DataArrayObjectAdapter
import com.melvonex.listrowfactory.getLocalizedTitle
import com.melvonex.listrowfactory.presenters.movie.LoadingBinderDelegate
import com.melvonex.listrowfactory.presenters.movie.MovieCardPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * The Hilt base class extends RowsSupportFragment, which provides the adapter and
 * onItemViewClickedListener properties used below.
 */
@AndroidEntryPoint(RowsSupportFragment::class)
class CrewBioFragment : Hilt_CrewBioFragment() {

    private val viewModel: CrewBioViewModel by viewModels()

    /**
     * This is nullable because the view may not be present; bindUiState uses ?. so a missing view
     * is skipped.
     */
    private val loadingView: ProgressBar? by LoadingBinderDelegate(R.id.browse_fragment_loading_pb)

    /**
     * Hilt injects these fields in onAttach, so they are ready when onCreate builds the presenters
     * with typefaceHelper.
     */
    @Inject lateinit var onMovieItemClickedListener: MovieClickListener

    @Inject lateinit var languageProvider: LanguageProvider

    @Inject lateinit var typefaceHelper: TypefaceHelper

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so rows are
        // never bound to a torn-down view.
        viewModel.crewUiState.observe(viewLifecycleOwner) { uiState ->
            bindUiState(uiState)
        }
        viewModel.getErrorEvents().observe(
            viewLifecycleOwner,
            EventObserver {
                showStringResource(it)
            },
        )
    }

    private fun addMoviesRow(
        movies: BaseRow.Movies,
        crewName: Title?,
    ) {
        val crewTitle = crewName?.getLocalizedTitle()
        // The call goes through ?., so nothing is added if no mutable rows adapter exists;
        // setupRowPresenters in onCreate must have set the adapter first.
        rowsMutableAdapter?.replaceOrAdd(
            POSITION_OF_MOVIES,
            ArtistMoviesListRow(
                HeaderItem(
                    getString(R.string.movies_of, crewTitle),
                ),
                DataArrayObjectAdapter(
                    MovieCardPresenter(
                        typefaceHelper,
                    ),
                    movies.items,
                ),
            ),
        )
    }

    private fun addBioRow(bio: String) {
        rowsMutableAdapter?.replaceOrAdd(POSITION_OF_BIO, BioRow(BioDescription(bio)))
    }

    private fun addProfileRow(crew: Crew) {
        rowsMutableAdapter?.replaceOrAdd(POSITION_OF_PROFILE, ProfileRow(crew))
    }

    /**
     * Each row depends on its own part of the state. For example, a state whose crew has bio ""
     * and a non-null movieRow places a profile row at 0 and movies at 2, and adds no bio row.
     */
    private fun bindUiState(uiState: CrewBioViewModel.CrewUiState) {
        Timber.d("bindUiState=%s", uiState)
        loadingView?.visibility = if (uiState.loading) View.VISIBLE else View.GONE
        uiState.crew?.let(::addProfileRow)
        // The bio row is added only for a non-null, non-empty bio, so it never opens an empty
        // dialog.
        uiState.crew?.bio?.takeIf { it.isNotEmpty() }?.let {
            addBioRow(it)
        }
        // The crew title may be null when crew is absent, so the header's name argument is then
        // null.
        uiState.movieRow?.let { addMoviesRow(it, uiState.crew?.title) }
    }

    private fun setupRowPresenters() {
        // The selector picks a presenter by the row's class. A row type not registered here has no
        // presenter.
        val rowPresentersSelector =
            ClassPresenterSelector()
                .addClassPresenter(BioRow::class.java, BioRowPresenter(typefaceHelper))
                .addClassPresenter(ProfileRow::class.java, ProfileRowPresenter())
                .addClassPresenter(
                    ArtistMoviesListRow::class.java,
                    ArtistMoviesListRowPresenter(),
                )
        val rowsAdapter = ArrayObjectAdapter(rowPresentersSelector)
        adapter = rowsAdapter
    }

    private fun showStringResource(stringResource: StringResource) {
        showErrorFragment(message = stringResource)
    }

    private fun showBioDialog(bio: BioDescription) {
        MaterialDialog
            .Builder(requireContext())
            .content(bio.description)
            .cancelable(true)
            .applyTypeface(typefaceHelper)
            .positiveText(R.string.close)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRowPresenters()
        // A BioRow item opens the full bio in a dialog. A BaseMovie goes to the injected
        // MovieClickListener with row null. Any other item is ignored.
        onItemViewClickedListener =
            OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
                when (item) {
                    is BioRow -> showBioDialog(item.bioDescription)
                    is BaseMovie -> onMovieItemClickedListener.onItemClicked(
                        itemViewHolder,
                        item,
                        rowViewHolder,
                        null,
                    )
                }
            }
        // The callback is registered in onCreate so that it is already in place before any error
        // fragment opened by showStringResource reports back.
        setErrorFragmentResultListener(viewModel::retry)
    }

    override fun onDestroy() {
        // The listener is cleared here because its lambda captures this fragment.
        onItemViewClickedListener = null
        super.onDestroy()
    }

    companion object {
        /**
         * These keys are public, so code reading the arguments can use the same names that
         * newInstance writes.
         */
        const val crewBioArgsKey = "args_crew_bio"
        const val searchResultKey = "arg_is_search_result"

        fun newInstance(
            crewBioArgs: CrewBioArgs,
            isSearchResult: Boolean = false,
        ): CrewBioFragment =
            CrewBioFragment().apply {
                // bundleOf accepts only types that Bundle supports, so CrewBioArgs must be
                // Parcelable or Serializable or this call throws.
                arguments =
                    bundleOf(
                        crewBioArgsKey to crewBioArgs,
                        searchResultKey to isSearchResult,
                    )
            }

        /**
         * These are the row slots passed to replaceOrAdd. They fix the on-screen order as profile,
         * then bio, then movies, whatever order bindUiState adds them in.
         */
        private const val POSITION_OF_PROFILE = 0
        private const val POSITION_OF_BIO = 1
        private const val POSITION_OF_MOVIES = 2
    }
}
