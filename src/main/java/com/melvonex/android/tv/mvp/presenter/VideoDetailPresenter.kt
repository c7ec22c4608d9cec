/*
 * Presenter for a TV video detail screen that loads a movie by uid through a use case and pushes
 * it to a weakly held view. A successful load then fetches recommendations, comments and trailer
 * data and, for serials, the other episodes. Those lists are cached in fields so that every
 * MediaMetaData later built for playback carries them. The caller sets the view and uid before
 * loadData. A play request made before loading ends is kept in pendingPlay and runs once the movie
 * arrives. detachView disposes the tracked subscriptions so late results do not reach the view.
 */
package com.melvonex.android.tv.mvp.presenter

import com.melvonex.android.core.utils.ErrorHandler
import com.melvonex.android.core.utils.exceptions.InvalidCredentialsException
import com.melvonex.android.tv.domain.GetMovieUsecase
import com.melvonex.android.tv.domain.GetOtherEpisodesUsecase
import com.melvonex.android.tv.domain.GetToggleWishlistUsecase
import com.melvonex.android.tv.domain.ZipMovieDetailUsecase
import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.android.tv.models.entities.MovieResponseWrapper
import com.melvonex.android.tv.models.entities.OtherEpisodesInfo
import com.melvonex.android.tv.models.entities.WishToggleResponse
import com.melvonex.android.tv.models.entities.toEpisodes
import com.melvonex.android.tv.models.entities.toSeasons
import com.melvonex.android.tv.models.entities.transformations.MovieResponseToTransientMovieTransformer
import com.melvonex.android.tv.mvp.view.VideoDetailView
import com.melvonex.androidcore.commons.observeOnMain
import com.melvonex.androidcore.commons.subscribeOnIo
import com.melvonex.androidcore.mvp.presenters.BasePresenter
import com.melvonex.androidcore.mvp.views.BaseView
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

class VideoDetailPresenter @Inject constructor(
    private val zipMovieDetailUsecase: Lazy<ZipMovieDetailUsecase>,
    private val getOtherEpisodesUsecase: Lazy<GetOtherEpisodesUsecase>,
    private val getMovieUsecase: Lazy<GetMovieUsecase>,
    private val getToggleWishlistUsecase: Lazy<GetToggleWishlistUsecase>,
) : BasePresenter {
    /**
     * Set through setPendingPlay and read once in loadData's success handler, which resets it to
     * false before refreshing the play source, so one successful load starts at most one refresh.
     */
    private var pendingPlay: Boolean = false
    /**
     * Both loadData and refreshMoviePlaySource assign here, so it holds whichever of them
     * subscribed last, and detachView disposes only that one.
     */
    private var loadDisposable: Disposable? = null
    private var wishlistDisposable: Disposable? = null
    private var movieDetailsDisposable: Disposable? = null

    private var otherEpisodesDisposable: Disposable? = null
    private var extraDisposable: Disposable? = null
    /**
     * When true, the caller already supplied a cover, and loadData skips asking the view to load
     * one.
     */
    private var hasCover: Boolean = false
    /**
     * Filled by loadMovieDetails and stays null until a thumbnail section arrives; every
     * MediaMetaData built from a Movie copies it.
     */
    private var recommendedMovies: List<ListDataItem.MovieThumbnail>? = null
    /**
     * Filled by loadOtherEpisodes only when at least one non-empty season exists; otherwise it
     * keeps its earlier value.
     */
    private var otherEpisodes: List<OtherEpisodesInfo>? = null
    /**
     * Stays null until loadMovieDetails finds a video trailer with a non-empty link; getMetaData
     * exposes it as the low quality URL.
     */
    private var trailerUrl: String? = null
    private var trailerTitle: String? = null
    /**
     * Every view call goes through ?.get()?, so results that arrive after detachView clears the
     * reference are dropped without error.
     */
    private var viewRef: WeakReference<VideoDetailView>? = null
    /**
     * Stays empty until setUid or setUidWithCover runs; every use case in this class is keyed on
     * it.
     */
    private var uid: String = ""

    override fun onResume() {


    }

    override fun onDestroy() {

    }

    override fun onPause() {
    }

    override fun attachView(view: BaseView) {
        // The cast throws ClassCastException if the given view is not a VideoDetailView.
        viewRef = WeakReference(view as VideoDetailView)
    }

    override fun detachView() {
        viewRef?.clear()
        loadDisposable?.dispose()
        wishlistDisposable?.dispose()
        otherEpisodesDisposable?.dispose()
        movieDetailsDisposable?.dispose()
        extraDisposable?.dispose()
    }

    override fun loadData(isRefresh: Boolean) {
        loadDisposable =
            fetchMovieWrapper()
                .compose(MovieResponseToTransientMovieTransformer())
                .observeOnMain()
                .flatMap {
                    // A null movie becomes an error: InvalidCredentialsException when the login
                    // flags invalid credentials and has a value, otherwise
                    // IllegalArgumentException; both reach the retry error handler below.
                    when (it.movie) {
                        null -> {
                            if (it.login?.isInvalidCredentials == true && it.login.hasValue()) {
                                Single.error(InvalidCredentialsException(it.login.value))
                            } else {
                                Single.error(IllegalArgumentException())
                            }
                        }

                        else -> {
                            Single.just(it.movie)
                        }
                    }
                }
                .doOnSubscribe { viewRef?.get()?.showContentLoading() }
                .doFinally { viewRef?.get()?.dismissContentLoading() }
                .doOnSuccess { movie ->
                    loadMovieDetails(
                        isRefresh,
                        movie.hasFeature(MovieResponse.General.ActiveFeatures.COMMENT_SHOW)
                    )
                    // Details loading starts in doOnSuccess, before the subscriber renders the
                    // movie; other episodes are fetched only on a first load of a serial, never on
                    // refresh.
                    if (!isRefresh && movie.is_serial()) {
                        loadOtherEpisodes(movie.serialInfo?.seasonId)
                    }
                }.subscribe({ movie ->
                // Push to the view
                viewRef?.get()?.showMovieWithCover(movie)
                Timber.d("movie_activeFeatures[%s]", movie.activeFeatures)
                Timber.tag("COVER")
                    .d("movie:movieThumb[%s], hasCover:[%s]", movie.thumbPlay, hasCover)
                // The cover is fetched here only when setUidWithCover reported none.
                if (!hasCover) {
                    viewRef?.get()
                        ?.loadCover(
                            metaData = movie,
                            coverUrl = movie.cover,
                        )
                }
                // price_txt serves as the button label, so the wish button text comes from the
                // movie's price field.
                viewRef?.get()?.changeWishButtonAppearance(
                    inWishList = movie.has_wish,
                    wishLabel = movie.price_txt
                )
                // Each badge is checked on its own, so a movie can show any combination of the
                // audio description, hearing impaired and backstage markers.
                if (movie.badgeMovies?.sightless != null) {
                    viewRef?.get()?.showAutoDescription()
                }

                if (movie.badgeMovies?.hearingImpaired != null)
                    viewRef?.get()?.showHearingImpaired()

                if (movie.badgeMovies?.backstage != null)
                    viewRef?.get()?.showBackStage()

                // This handles a play request made while loading: the flag is cleared first, then
                // a fresh play source is fetched.
                if (isPendingPlay()) {
                    pendingPlay = false
                    refreshMoviePlaySource()
                }

            }, { error ->
                Timber.e(error,"onDataLoad()")
                // ErrorHandler maps the throwable to a string resource, so an invalid credentials
                // error and an unknown one can show different texts.
                viewRef?.get()?.showErrorWithRetry(ErrorHandler.toStringResource(error))
            })

    }

    private fun fetchMovieWrapper(): Single<MovieResponseWrapper> {
        // defer delays execute until subscription, so the uid read is the one current at that
        // moment rather than at call time.
        return Single.defer {
            getMovieUsecase.get().execute(GetMovieUsecase.Params(uid))
        }.subscribeOnIo()
    }

    /**
     * A null movie triggers a network refresh instead; unlike showMovieMetaData, this path sets
     * disableChunklessPrep to true.
     */
    fun showMovieDetails(movie: Movie?) {
        if (movie == null) {
            refreshMoviePlaySource()
            return
        }
        val mediaMetaData = MediaMetaData.fromMovie(movie).also {
            it.recommendedMovies = recommendedMovies
            it.otherEpisodes = otherEpisodes
            it.disableChunklessPrep = true
        }
        viewRef?.get()?.showMovieDetails(mediaMetaData)
    }

    fun isPendingPlay(): Boolean = pendingPlay

    /**
     * Builds metadata from the uid and trailer fields only, so the title and URL stay null until a
     * trailer has been found.
     */
    fun getMetaData(): MediaMetaData = MediaMetaData(
        uid = uid,
        useVideoControlHelper = true,
        lowQualityUrl = trailerUrl,
        title = trailerTitle,
    )

    fun getUid(): String = uid

    fun setUidWithCover(uid: String, hasCover: Boolean) {
        this.uid = uid
        this.hasCover = hasCover
    }

    private fun loadMovieDetails(isRefresh: Boolean, hasCommentFeature: Boolean) {
        movieDetailsDisposable = zipMovieDetailUsecase.get().execute(uid, hasCommentFeature)
            .subscribe({ movieDetail ->
                if (movieDetail.recomResponse?.data?.isNotEmpty() == true) {
                    // Picks the first section whose first item is a MovieThumbnail; for sections
                    // [text items, thumbnails] the second is chosen, and the whole list is treated
                    // as thumbnails.
                    val recommendationSection =
                        movieDetail.recomResponse.data.firstOrNull { it.data.getOrNull(0) is ListDataItem.MovieThumbnail }
                    if (recommendationSection != null) {
                        val recommendedMovies =
                            recommendationSection.data as List<ListDataItem.MovieThumbnail>
                        this.recommendedMovies = recommendedMovies
                        viewRef?.get()?.showRecommendedMovies(
                            recommendationSection.title,
                            recommendedMovies.toEpisodes(),
                        )
                    }
                }
                // Comments are filled only on the first load, so a refresh does not add the list
                // to the view a second time.
                if (!movieDetail.commentResponse?.commentlist.isNullOrEmpty() && !isRefresh) {
                    viewRef?.get()?.fillCommentList(movieDetail.commentResponse.commentlist)
                }
                // Only the first trailer is examined; if it is not of type "video" or has an empty
                // link, the trailer fields keep their earlier values and no label is shown.
                movieDetail.movieDetailData?.trailer?.firstOrNull()?.let { trailer ->
                    trailer.takeIf {
                        trailer.type == "video" && trailer.file_link?.isNotEmpty() == true
                    }?.let { trailer ->
                        trailerUrl = trailer.file_link
                        trailerTitle = trailer.title
                        viewRef?.get()?.showTrailerLabel()
                    }
                }
            }, { e ->
                Timber.e(e,"while loadMovieDetails()")
            })
    }

    /**
     * Each section becomes an OtherEpisodesInfo, and those with no episodes are dropped. A
     * seasonId such as "3" becomes 3, while a non-numeric or null id passes null to the view.
     */
    private fun loadOtherEpisodes(seasonId: String?) {
        otherEpisodesDisposable = getOtherEpisodesUsecase.get().execute(uid)
            .map {
                it.data
            }
            .map {
                it.map {
                    OtherEpisodesInfo(
                        title = it.title,
                        id = it.id,
                        episodes = it.data as List<ListDataItem.MovieThumbnail>,
                    )
                }
            }.map {
                it.filterNot {
                    it.episodes.isNullOrEmpty()
                }
            }.subscribe({
                if (it.isNotEmpty()) {
                    otherEpisodes = it
                    viewRef?.get()?.showOtherEpisodes(it.toSeasons(), seasonId = seasonId?.toIntOrNull())
                }
            }, {
                Timber.e(it,"mGetOtherEpisodesUsecase")
            })
    }

    /**
     * Same as showMovieDetails, except that disableChunklessPrep is left at its default.
     */
    fun showMovieMetaData(movie: Movie?) {
        if (movie == null) {
            refreshMoviePlaySource()
            return
        }
        val mediaMetaData = MediaMetaData.fromMovie(movie).also {
            it.recommendedMovies = recommendedMovies
            it.otherEpisodes = otherEpisodes
        }
        viewRef?.get()?.showMovieDetails(mediaMetaData)
    }

    /**
     * The copy strips ads, and skipAd sets doNotUserAd, so showMediaMetaData(m, true) plays
     * without ads while the caller's object stays unchanged.
     */
    fun showMediaMetaData(metaData: MediaMetaData, skipAd: Boolean = false) {
        viewRef?.get()
            ?.showMovieDetails(metaData.copy(ads = null, doNotUserAd = skipAd))
    }

    /**
     * Fetches the movie again for playback. With lastWatchedPosInSec = 120 and
     * startPlayerImmediately false, a resume dialog opens. With 0, or with true, playback details
     * are shown directly.
     */
    fun refreshMoviePlaySource(
        startPlayerImmediately: Boolean = false,
        shouldContinueWhereUserLeftOff: Boolean = false
    ) {
        viewRef?.get()?.showProgressDialog()
        loadDisposable = getMovieUsecase
            .get()
            .execute(GetMovieUsecase.Params(uid))
            .compose(MovieResponseToTransientMovieTransformer())
            .flatMap {
                if (it.movie == null) {
                    if (it.login?.isInvalidCredentials == true && it.login.hasValue()) {
                        Single.error(InvalidCredentialsException(it.login.value))
                    } else {
                        Single.error(IllegalArgumentException())
                    }
                } else {
                    Single.just(it.movie)
                }
            }
            .subscribe({ movie ->
                val mediaMetaData = MediaMetaData.fromMovie(movie).also {
                    it.recommendedMovies = recommendedMovies
                    it.otherEpisodes = otherEpisodes
                }
                // durationInMin times 60 logs the duration in seconds, for example 90 minutes logs
                // as 5400; a null duration logs null.
                Timber.d("refreshMoviePlaySource() watch_action:[%s], duration:[%s],  wish_link:[%s]",
                    movie.watch_action, movie.durationInMin?.times(60), movie.wish_link
                )
                viewRef?.get()?.dismissProgressDialog()
                if (movie.lastWatchedPosInSec > 0 && !startPlayerImmediately) {
                    viewRef?.get()?.showResumeDialog(mediaMetaData)
                } else {
                    viewRef?.get()?.showMovieDetails(mediaMetaData)
                }
            }, {
                Timber.e(it,"While refreshMoviePlaySource()")
                // On failure, the message is shown first and the progress dialog is dismissed
                // after it, the reverse of the success order.
                viewRef?.get()
                    ?.showSnackbarMessage(ErrorHandler.toStringResource(it))
                viewRef?.get()?.dismissProgressDialog()
            })
    }


    fun setPendingPlay(pendingPlay: Boolean) {
        this.pendingPlay = pendingPlay
    }

    fun setUid(uid: String) {
        this.uid = uid
    }

    /**
     * A null or empty link returns before any request is made or any loading indicator appears.
     */
    fun toggleWishlist(wishLink: String?) {
        if (wishLink.isNullOrEmpty())
            return
        wishlistDisposable =
            getToggleWishlistUsecase.get().execute(wishLink)
                .doOnSubscribe {
                    viewRef?.get()?.showContentLoading()
                    viewRef?.get()?.showProgressDialog()
                }.doOnSuccess {
                    // Content loading is dismissed in both doOnSuccess and doOnError, while the
                    // progress dialog is dismissed in each subscriber branch.
                    viewRef?.get()?.dismissContentLoading()
                }.doOnError {
                    viewRef?.get()?.dismissContentLoading()
                }.subscribe({ response ->
                    response?.wishToggleResponseData?.let {
                        // The toggle result comes from the server status, so the button follows
                        // what the server reports rather than a local flip; missing response data
                        // falls through to a generic error from toStringResource(null).
                        val inWishList = it.status == WishToggleResponse.WishStatus.WISH
                        viewRef?.get()?.wishListToggled(inWishList, it.message)
                    } ?: viewRef?.get()
                        ?.showErrorWithRetry(ErrorHandler.toStringResource(null))
                    viewRef?.get()?.dismissProgressDialog()
                }, {
                    viewRef?.get()?.dismissProgressDialog()
                    viewRef?.get()
                        ?.showErrorWithRetry(ErrorHandler.toStringResource(it))
                })
    }

    fun saveLastWatchPosition(lastWatchedPositionMs: Long, movie: Movie?) {
        if (movie == null)
            return

        // Movies with SKIP_LOCAL_LAST_WATCH keep their position unchanged; otherwise the movie
        // object itself is updated and shown again with its cover.
        if (movie.hasFeature(MovieResponse.General.ActiveFeatures.SKIP_LOCAL_LAST_WATCH)) {
            return
        }

        movie.updateLastWatchPosition(lastWatchedPositionMs)
        viewRef?.get()?.showMovieWithCover(movie)
    }
}
