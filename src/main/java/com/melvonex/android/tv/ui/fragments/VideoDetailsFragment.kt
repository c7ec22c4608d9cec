/*
 * Builds the Leanback rows of one title's details page and feeds them from two sources:
 * VideoDetailPresenter calls back through the VideoDetailView methods, and VideoDetailsViewModel
 * pushes state, effects and rating state. onCreate creates the row adapter holding only the header
 * row, attaches the presenter and starts the load. Every later row is inserted by rank, so the
 * order stays fixed whatever arrives first. headerRow.movie is the page's current title: updates
 * are written there first, then the header is rebound. Playback goes through requestPlayback,
 * which parks the metadata in pendingPlayback while ads load.
 */
package com.melvonex.android.tv.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.app.ProgressBarManager
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.utils.AdapterHelper
import com.melvonex.android.tv.features.crewbio.CrewBioFragment
import com.melvonex.android.tv.features.crewbio.toCrewBioArgs
import com.melvonex.android.tv.features.detail.VideoDetailsContract
import com.melvonex.android.tv.features.detail.VideoDetailsViewModel
import com.melvonex.android.tv.features.detail.formatters.BookmarkUiBinder
import com.melvonex.android.tv.features.detail.formatters.MovieMessageUiBinder
import com.melvonex.android.tv.features.detail.formatters.MovieUiBinder
import com.melvonex.android.tv.features.detail.formatters.RateUiBinder
import com.melvonex.android.tv.features.detail.listrowpresenters.CommentsListRowPresenter
import com.melvonex.android.tv.features.detail.listrowpresenters.CrewListRowPresenter
import com.melvonex.android.tv.features.detail.listrowpresenters.DetailsHeaderPresenter
import com.melvonex.android.tv.features.detail.listrowpresenters.DetailsHeaderRow
import com.melvonex.android.tv.features.detail.season.Season
import com.melvonex.android.tv.features.detail.season.Seasons
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.playback.comments.CommentMoreFragment
import com.melvonex.android.tv.features.profileselection.ProfileSelectionActivity
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.features.rate.RatingState
import com.melvonex.android.tv.models.entities.Comment
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.UserRate
import com.melvonex.android.tv.models.entities.WatchType
import com.melvonex.android.tv.models.entities.legacy.LegacyWatchAction
import com.melvonex.android.tv.mvp.presenter.VideoDetailPresenter
import com.melvonex.android.tv.mvp.view.VideoDetailView
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.android.tv.ui.activities.PlaybackActivity
import com.melvonex.android.tv.ui.adapters.CommentCardPresenter
import com.melvonex.android.tv.widgets.CrewListRow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The details page of one title: its texts, tags, rating and bookmark on top, then the seasons
 * and their episodes, the recommendations, actors and crew, and the comments. The title, its
 * episodes and play sources come through [VideoDetailPresenter]; the crew, rating, ads and the
 * profile check through [VideoDetailsViewModel].
 */
@AndroidEntryPoint(RowsSupportFragment::class)
class VideoDetailsFragment : Hilt_VideoDetailsFragment(), VideoDetailView {

    @Inject
    lateinit var presenter: VideoDetailPresenter

    @Inject
    lateinit var movieUiBinder: MovieUiBinder

    @Inject
    lateinit var rateUiBinder: RateUiBinder

    @Inject
    lateinit var movieMessageUiBinder: MovieMessageUiBinder

    @Inject
    lateinit var bookmarkUiBinder: BookmarkUiBinder

    @Inject
    lateinit var adapterHelper: AdapterHelper

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    /**
     * Scoped to this fragment, so it lives as long as this fragment and no other screen shares it.
     */
    private val viewModel: VideoDetailsViewModel by viewModels()

    /**
     * The single header row. Its movie field is read by bindHeader, onPlayClicked, the crew and
     * comment row titles, and openComments.
     */
    private val headerRow = DetailsHeaderRow()

    /** Shows a spinner over the rows while the title or its crew load. */
    private val progressBarManager = ProgressBarManager()

    /**
     * Set on each header bind. Until the header is first bound it is null, and the callbacks that
     * reach for header buttons then do nothing.
     */
    private var headerHolder: Presenter.ViewHolder? = null
    /**
     * Assigned in onCreate. Every row method relies on it, so none may run before onCreate.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    /** The metadata to play once the ads (if any) are fetched. */
    private var pendingPlayback: MediaMetaData? = null
    private var seasons: Seasons? = null

    /** The play button takes the focus once, when the title first shows. */
    private var headerFocused = false

    /** Set when the user left to buy or sign in; the title is read again on return. */
    private var reloadOnReturn = false

    /**
     * A missing uid argument gives an empty string. requireArguments still throws if no bundle was
     * set at all.
     */
    private val uid: String
        get() = requireArguments().getString(ARG_MAIN_VIDEO_UID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ClassPresenterSelector picks by the row's class and walks up to its superclasses. That
        // lets CommentsRow, which is a ListRow, get its own presenter.
        val selector = ClassPresenterSelector()
            .addClassPresenter(DetailsHeaderRow::class.java, DetailsHeaderPresenter(::bindHeader))
            .addClassPresenter(CommentsRow::class.java, CommentsListRowPresenter())
            .addClassPresenter(CrewListRow::class.java, CrewListRowPresenter())
            .addClassPresenter(ListRow::class.java, ListRowPresenter())
        // The header is the only row at the start. Every other row arrives later through
        // addInOrder, replaceRow or replaceCrewRow.
        rowsAdapter = ArrayObjectAdapter(selector).apply { add(headerRow) }
        adapter = rowsAdapter
        // Clicks are routed by the item's type. Any other item, such as a season tab, does nothing
        // here.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, row ->
            when (item) {
                is Crew -> openCrewBio(item)
                is Comment -> openComments()
                is VitrineThumbnail -> openTitle(item.id)
            }
        }
        // Attached before any presenter call in this method, and detached in onDestroy.
        presenter.attachView(this)
        // The second argument is true only when a non-empty cover argument was passed.
        presenter.setUidWithCover(uid, !requireArguments().getString(ARG_MAIN_VIDEO_COVER).isNullOrEmpty())
        // A Movie passed in the arguments fills the header before loading finishes. It reaches the
        // view model the same way showMovie does.
        requireArguments().getParcelableCompat(ARG_MAIN_VIDEO)?.let { movie ->
            headerRow.movie = movie
            viewModel.updateMainVideo(movie)
        }
        // The first load passes false. onResume after a purchase or sign-in, and showRetry, pass
        // true.
        presenter.loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ViewGroup)?.let(progressBarManager::setRootView)
        // Tied to the view's lifecycle, so no state reaches a destroyed view. Null states are
        // skipped.
        viewModel.ratingState.observe(viewLifecycleOwner) { it?.let(::bindRatingState) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State is collected in its own child coroutine because collect suspends for as
                // long as its flow runs. Without this, the effects collect below would not start.
                launch { viewModel.state.collect { applyUiState(it) } }
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so each return from buying or signing in triggers one reload.
        if (reloadOnReturn) {
            reloadOnReturn = false
            presenter.loadData(true)
        }
    }

    override fun onDestroy() {
        // Detached before super, so the presenter stops calling into a fragment that is going
        // away.
        presenter.detachView()
        super.onDestroy()
    }

    // State from the view model

    fun applyUiState(state: VideoDetailsContract.State) {
        // The view model's isLoading drives the same spinner that the presenter's loading
        // callbacks use.
        setProgress(state.isLoading)
        // For each kind, an empty crew list removes the row, and a non-empty list replaces it or
        // inserts it in rank order.
        replaceCrewRow(isActor = true, crew = state.actorCrew)
        replaceCrewRow(isActor = false, crew = state.otherCrew)
    }

    fun handleEffect(effect: VideoDetailsContract.Effect) {
        when (effect) {
            is VideoDetailsContract.Effect.OnAdLoaded -> {
                Timber.d("ads loaded in %s ms, %s bytes", effect.timeToLoadInMs, effect.adsLength)
                // The ads are attached to the effect's own metadata. startPlayback then clears
                // pendingPlayback.
                startPlayback(effect.metaData.copy(ads = effect.adsContentResponse))
            }
            is VideoDetailsContract.Effect.OnAdLoadFailed -> pendingPlayback?.let { startPlayback(it.copy(adsUrl = null)) }
            VideoDetailsContract.Effect.NavigateToProfileSelection -> {
                startActivity(ProfileSelectionActivity.createIntent(requireContext()))
            }
        }
    }

    fun bindRatingState(state: RatingState) {
        val view = headerHolder?.view
        // Before the header is bound the view is null, and the binder is handed null.
        rateUiBinder.setLikeState(view, state.likeStatus)
        rateUiBinder.setToggling(view, state.isToggling)
        state.failedMessage?.let { showInfo(it) }
        // A later bind of the header (after scrolling back up) shows the same state.
        headerRow.movie = headerRow.movie?.copy(userRateStatus = state.likeStatus)
    }

    // Header

    private fun bindHeader(holder: Presenter.ViewHolder, row: DetailsHeaderRow) {
        // Kept so that later presenter callbacks can reach the header's buttons.
        headerHolder = holder
        // With no movie yet, only the holder is remembered and nothing is drawn.
        val movie = row.movie ?: return
        movieUiBinder.bindMovie(movie, holder)
        movieMessageUiBinder.bindMessage(movie, holder)
        // The rate click goes to the view model, whose answer comes back through ratingState to
        // bindRatingState.
        rateUiBinder.bindRate(movie, holder) { likeStatus -> viewModel.rateMovie(likeStatus) }
        // A null has_wish shows as not wished. The toggle's result returns through setWishState.
        bookmarkUiBinder.bindBookmark(movie.wish_link, movie.has_wish == true, holder) {
            presenter.toggleWishlist(movie.wish_link)
        }
        holder.view?.findViewById<Button>(R.id.button_play)?.setOnClickListener { onPlayClicked() }
        holder.view?.findViewById<Button>(R.id.button_trailer)?.setOnClickListener { playTrailer() }
        // Coming-soon and forbidden titles hide the play button. Any other type, null included,
        // shows it with a label.
        when (movie.watch_action?.type) {
            WatchType.COMING_SOON, WatchType.FORBIDDEN -> hideWatchAction()
            else -> showWatchAction(movie.watch_action, movie.price_txt)
        }
        // Focus is requested only on the first bind. It is posted so it runs after layout, and a
        // later rebind from scrolling leaves the user's focus alone.
        if (!headerFocused) {
            headerFocused = true
            holder.view?.post { holder.view?.findViewById<Button>(R.id.button_play)?.requestFocus() }
        }
    }

    private fun refreshHeader() {
        // Marks only the header position as changed. DetailsHeaderPresenter then calls bindHeader
        // again with the stored movie.
        rowsAdapter.notifyArrayItemRangeChanged(rowsAdapter.indexOf(headerRow), 1)
    }

    /**
     * The watch action says what the button does: play (or ask where to start), buy a
     * subscription first, or sign in first. After buying or signing in the title is read again.
     */
    private fun onPlayClicked() {
        when (headerRow.movie?.watch_action?.type) {
            // Opens subscriptions. The flag makes onResume read the title again, so a finished
            // purchase changes the watch action.
            WatchType.BUY -> {
                reloadOnReturn = true
                startActivity(
                    FragmentWithParamsPlaceholderActivity.createIntent(
                        requireContext(),
                        FragmentWithParamsPlaceholderActivity.Companion.Type.SUBSCRIPTIONS,
                    ),
                )
            }
            // The same reload-on-return is used after signing in.
            WatchType.LOGIN -> {
                reloadOnReturn = true
                showLogin()
            }
            else -> {
                // Any other type, WATCH and null included, asks the presenter for a fresh play
                // source instead of reusing old metadata.
                presenter.setPendingPlay(false)
                presenter.refreshMoviePlaySource()
            }
        }
    }

    private fun playTrailer() {
        val trailer = presenter.getMetaData()
        // Without a low-quality URL the click does nothing.
        if (trailer.lowQualityUrl.isNullOrEmpty()) return
        startActivity(PlaybackActivity.createMediaIntent(requireContext(), trailer.copy(isTrailer = true)))
    }

    // Playback

    /** Plays [metaData]; when it has ads, they are fetched first and the play goes on from handleEffect. */
    private fun requestPlayback(metaData: MediaMetaData) {
        // Ads are fetched only when there is an ads URL, doNotUserAd is false and no ads are
        // attached yet. After OnAdLoaded the copy already has ads, so it would play directly.
        if (!metaData.adsUrl.isNullOrEmpty() && !metaData.doNotUserAd && metaData.ads == null) {
            // Parked so that OnAdLoadFailed can still play it.
            pendingPlayback = metaData
            viewModel.onAdsRequested(metaData)
        } else {
            startPlayback(metaData)
        }
    }

    private fun startPlayback(metaData: MediaMetaData) {
        // Cleared before the isAdded check, so a detached fragment also leaves no stale item to
        // replay.
        pendingPlayback = null
        if (!isAdded) return
        startActivity(PlaybackActivity.createMediaIntent(requireContext(), metaData))
    }

    fun onContinueClicked() {
        // Uses the metadata parked by showResumeDialog and sends it through requestPlayback again,
        // where it may be parked once more while ads load.
        pendingPlayback?.let { requestPlayback(it.copy(isContinueWatching = true)) }
    }

    fun onStartOverClicked() {
        // Starting over clears continue watching and sets the position to 0.
        pendingPlayback?.let { requestPlayback(it.copy(isContinueWatching = false, lastWatchedPositionSec = 0)) }
    }

    // Rows

    private fun replaceCrewRow(isActor: Boolean, crew: List<Crew>) {
        // The row is found by the header id that AdapterHelper gives for actors or for other crew,
        // so each kind always hits its own row.
        val headerId = adapterHelper.createHeaderInfo(isActor).headerId
        // Matches the row's own id, and only the first match counts.
        val index = (0 until rowsAdapter.size()).firstOrNull { (rowsAdapter.get(it) as? ListRow)?.id == headerId }
        if (crew.isEmpty()) {
            index?.let { rowsAdapter.removeItems(it, 1) }
            return
        }
        val row = adapterHelper.createCrewListRow(
            requireActivity(),
            crew,
            headerRow.movie?.title.orEmpty(),
            isActor,
            languageProvider,
        )
        // An existing row keeps its place, and a new one goes in by rank.
        if (index != null) rowsAdapter.replace(index, row) else addInOrder(row)
    }

    /**
     * Rows keep one order whatever answers first: the title, its seasons and their episodes, the
     * cast, the rest of the crew, the recommendations, the comments.
     */
    private fun rankOf(row: Any?): Int = when {
        // For example, the comments row ranks 6 while a recommendations ListRow ranks 5, so
        // comments always stay last.
        row is DetailsHeaderRow -> 0
        row is CommentsRow -> 6
        // Rows that are not ListRows, other than the header and comments, rank 4. After this
        // branch, row is known to be a ListRow.
        row !is ListRow -> 4
        row.id == SEASONS_ROW_ID -> 1
        row.id == SEASON_EPISODES_ROW_ID -> 2
        // The actor row ranks 3 by its header id. The other-crew row falls through to 4, which
        // puts it between the actors and the recommendations.
        row.id == adapterHelper.createHeaderInfo(true).headerId -> 3
        row.id == RECOMMENDATIONS_ROW_ID -> 5
        else -> 4
    }

    private fun addInOrder(row: Row) {
        val rank = rankOf(row)
        // Inserts before the first row of higher rank, so rows of equal rank keep their arrival
        // order. For example, with ranks 0, 3 and 6 present, a rank-5 row goes in at index 2. If
        // no row ranks higher, the new row is appended.
        val index = (0 until rowsAdapter.size()).firstOrNull { rankOf(rowsAdapter.get(it)) > rank } ?: rowsAdapter.size()
        rowsAdapter.add(index, row)
    }

    private fun replaceRow(headerId: Long, row: ListRow?) {
        // Matches on the header item's id. A null row removes the match, an existing match is
        // replaced, and otherwise the row is inserted by rank.
        val index = (0 until rowsAdapter.size()).firstOrNull { (rowsAdapter.get(it) as? ListRow)?.headerItem?.id == headerId }
        when {
            row == null -> index?.let { rowsAdapter.removeItems(it, 1) }
            index != null -> rowsAdapter.replace(index, row)
            else -> addInOrder(row)
        }
    }

    private fun showSeasonEpisodes(season: Season) {
        // For a season with no episodes, takeIf gives null and the episodes row is removed.
        replaceRow(SEASON_EPISODES_ROW_ID, adapterHelper.createSeasonListRow(season.title, season.episodes).takeIf { season.episodes.isNotEmpty() })
    }

    // Navigation

    private fun openTitle(uid: String) {
        // An empty uid is ignored.
        if (uid.isEmpty()) return
        // Starts a new details activity instead of reusing this page.
        startActivity(com.melvonex.android.tv.ui.activities.VideoDetailsActivity.createIntent(requireContext(), uid))
    }

    private fun openCrewBio(crew: Crew) {
        showOver(CrewBioFragment.newInstance(crew.toCrewBioArgs()))
    }

    private fun openComments() {
        showOver(CommentMoreFragment.newInstance(uid, headerRow.movie?.title))
    }

    private fun showOver(fragment: Fragment) {
        // The fragment goes into details_frame_container and onto the back stack, so Back returns
        // to the details.
        parentFragmentManager.beginTransaction()
            .replace(R.id.details_frame_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun setProgress(isLoading: Boolean) {
        if (isLoading) progressBarManager.show() else progressBarManager.hide()
    }

    // VideoDetailView, driven by the presenter

    override fun hideDetails() {
        // INVISIBLE hides the header but keeps its space.
        headerHolder?.view?.visibility = View.INVISIBLE
    }

    override fun showMetaData(metaData: MediaMetaData) = requestPlayback(metaData)

    override fun showWatchAction(watchAction: LegacyWatchAction?, priceText: String?) {
        headerHolder?.view?.findViewById<Button>(R.id.button_play)?.apply {
            visibility = View.VISIBLE
            // The label is the first non-empty value among the watch action text, the price text
            // and the play string. For example, an empty btn_txt with a non-empty price shows the
            // price.
            text = watchAction?.btn_txt?.takeIf { it.isNotEmpty() }
                ?: priceText?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.play)
        }
    }

    override fun hideWatchAction() {
        headerHolder?.view?.findViewById<Button>(R.id.button_play)?.visibility = View.GONE
    }

    override fun showMovieCover(movie: Movie?, movieCover: String?) {
        // The cover is not used. A null movie changes nothing.
        movie?.let(::showMovie)
    }

    override fun showMovie(movie: Movie) {
        // Stored before refreshHeader so that the rebind reads the new movie. A missing rate
        // status starts the rating at NONE.
        headerRow.movie = movie
        viewModel.updateMainVideo(movie)
        viewModel.updateRatingState(movie.userRateStatus ?: UserRate.LikeStatus.NONE)
        refreshHeader()
    }

    override fun showMediaDetails(metaData: MediaMetaData) = requestPlayback(metaData)

    override fun showRecommendations(title: String?, recommendedMovies: List<VitrineThumbnail>) {
        // Replaces any existing recommendations row or inserts one by rank.
        replaceRow(RECOMMENDATIONS_ROW_ID, adapterHelper.createRecommendationsListRow(recommendedMovies, title))
    }

    override fun hideRecommendations() = replaceRow(RECOMMENDATIONS_ROW_ID, null)

    override fun showFeedback() = Unit

    override fun showInfo(message: StringResource) {
        // Dropped when the fragment has no context.
        val context = context ?: return
        Toast.makeText(context, message.resolve(context), Toast.LENGTH_LONG).show()
    }

    override fun setWishState(isWished: Boolean, message: String?) {
        // Without a movie the wish state is dropped.
        val movie = headerRow.movie ?: return
        // Stored in the row so a later rebind shows the new state. The listener is rebound to the
        // same wish link.
        headerRow.movie = movie.copy(has_wish = isWished)
        headerHolder?.let { bookmarkUiBinder.bindBookmark(movie.wish_link, isWished, it) { presenter.toggleWishlist(movie.wish_link) } }
        // Empty or null messages show nothing.
        message?.takeIf { it.isNotEmpty() }?.let { showInfo(StringResource(text = it)) }
    }

    override fun onWishToggled() = Unit

    override fun showSeasons(seasons: Seasons, seasonId: Int?) {
        this.seasons = seasons
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab's tag is matched against season ids. If no season matches, the
                // episodes row is left as it was.
                seasons.seasonsList.firstOrNull { it.id == tab.tag }?.let(::showSeasonEpisodes)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
        replaceRow(
            SEASONS_ROW_ID,
            adapterHelper.createSeasonTabListRow(getString(R.string.seasons), seasons, listener, seasonId),
        )
        (seasons.seasonsList.firstOrNull { it.id == seasonId } ?: seasons.seasonsList.firstOrNull())?.let(::showSeasonEpisodes)
    }

    override fun showComments(comment: List<Comment>) {
        // A new adapter is built on every call, so the whole row is replaced instead of appended
        // to.
        val commentsAdapter = ArrayObjectAdapter(CommentCardPresenter(R.layout.comment_icon_card, typefaceHelper))
        commentsAdapter.addAll(0, comment)
        val index = (0 until rowsAdapter.size()).firstOrNull { rowsAdapter.get(it) is CommentsRow }
        // If the movie has not arrived yet, the title ends in a trailing space.
        val title = getString(R.string.this_movie_comments) + " " + headerRow.movie?.title.orEmpty()
        val row = CommentsRow(HeaderItem(COMMENTS_ROW_ID, title), commentsAdapter)
        if (index != null) rowsAdapter.replace(index, row) else addInOrder(row)
    }

    override fun showTrailer(title: String, trailerLink: String) {
        headerHolder?.view?.findViewById<Button>(R.id.button_trailer)?.visibility = View.VISIBLE
    }

    override fun showError(errorMsg: StringResource) = showInfo(errorMsg)

    override fun showRetry() {
        // Retrying reloads with true, the same way onResume does.
        presenter.loadData(true)
    }

    // Further calls of VideoDetailPresenter

    override fun showContentLoading() = setProgress(true)

    override fun dismissContentLoading() = setProgress(false)

    override fun showProgressDialog() = setProgress(true)

    override fun dismissProgressDialog() = setProgress(false)

    override fun showMovieWithCover(movie: Movie) = showMovie(movie)

    override fun loadCover(metaData: Movie, coverUrl: String?) = Unit

    /**
     * The label is ignored, and the wish state is set without a message.
     */
    override fun changeWishButtonAppearance(inWishList: Boolean, wishLabel: String?) = setWishState(inWishList, null)

    override fun showAutoDescription() = Unit

    override fun showHearingImpaired() = Unit

    override fun showBackStage() = Unit

    override fun showErrorWithRetry(message: StringResource) = showInfo(message)

    override fun showMovieDetails(mediaMetaData: MediaMetaData) = requestPlayback(mediaMetaData)

    override fun showRecommendedMovies(title: String?, movies: List<VitrineThumbnail>) = showRecommendations(title, movies)

    override fun fillCommentList(comments: List<Comment>) = showComments(comments)

    override fun showTrailerLabel() {
        headerHolder?.view?.findViewById<Button>(R.id.button_trailer)?.visibility = View.VISIBLE
    }

    override fun showOtherEpisodes(seasons: Seasons, seasonId: Int?) = showSeasons(seasons, seasonId)

    /** A saved position exists: ask whether to continue or start over (the activity relays the answer). */
    override fun showResumeDialog(mediaMetaData: MediaMetaData) {
        // Parked so that onContinueClicked or onStartOverClicked can pick it up.
        pendingPlayback = mediaMetaData
        // A missing position is passed as 0. The dialog is added over the details in the same
        // container as showOver.
        GuidedStepSupportFragment.add(
            parentFragmentManager,
            ContinueWatchingFragment.newInstance(
                headerRow.movie?.title.orEmpty(),
                mediaMetaData.lastWatchedPositionSec ?: 0,
                mediaMetaData,
            ),
            R.id.details_frame_container,
        )
    }

    override fun showSnackbarMessage(message: StringResource) = showInfo(message)

    override fun wishListToggled(inWishList: Boolean, message: String?) = setWishState(inWishList, message)

    fun showLogin() {
        startActivity(AuthenticationActivity.createIntent(requireContext()))
    }

    /** The comments row; a click on it opens every comment. */
    private class CommentsRow(header: HeaderItem, adapter: ArrayObjectAdapter) : ListRow(header, adapter)

    /**
     * The untyped, deprecated getParcelable works on every API level, and the result is typed as
     * Movie.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.getParcelableCompat(key: String): Movie? = getParcelable(key)

    companion object {
        const val ARG_MAIN_VIDEO_UID = "arg_main_video_uid"
        const val ARG_MAIN_VIDEO_COVER = "arg_main_video_cover"
        const val ARG_MAIN_VIDEO_TITLE = "arg_main_video_title"
        const val ARG_MAIN_VIDEO_THUMB = "arg_main_video_thumb"
        const val ARG_MAIN_VIDEO = "arg_main_video"
        const val ARG_NO_TRANSFORM = "arg_detail_no_transform"

        /**
         * Fixed header ids tell the rows apart in replaceRow and rankOf. The comments row is found
         * by its class instead.
         */
        private const val SEASONS_ROW_ID = 1722L
        private const val SEASON_EPISODES_ROW_ID = 1723L
        private const val RECOMMENDATIONS_ROW_ID = 1719L
        private const val COMMENTS_ROW_ID = 1724L

        /**
         * The arguments also seed [VideoDetailsViewModel] through its SavedStateHandle (the uid
         * under arg_main_video_uid, the title under arg_main_video).
         */
        fun createInstance(
            uid: String?,
            cover: String?,
            title: String?,
            thumb: String?,
            movie: Movie?,
            noTransform: Boolean,
        ): VideoDetailsFragment = VideoDetailsFragment().apply {
            // When uid is null the movie's uid is stored instead, so the uid getter can get it
            // from either source.
            arguments = bundleOf(
                ARG_MAIN_VIDEO_UID to (uid ?: movie?.uid),
                ARG_MAIN_VIDEO_COVER to cover,
                ARG_MAIN_VIDEO_TITLE to title,
                ARG_MAIN_VIDEO_THUMB to thumb,
                ARG_MAIN_VIDEO to movie,
                ARG_NO_TRANSFORM to noTransform,
            )
        }
    }
}
