/*
 * Drives a TV player screen: it keeps the current media metadata, posts periodic viewing-progress
 * reports to a form endpoint, refreshes expired playback links and switches playback to other or
 * next episodes. The view attaches, then initWithMediaMetaData stores metadata and configures
 * reporting; the view calls sendVisitInfo on a timer, and each outcome re-arms that timer through
 * updatePeriodTime. Episode switches fetch a movie through getMovieUsecase, run it through
 * MovieResponseToTransientMovieTransformer and usually checkMoviePlayable, then resetPlayback
 * picks showMovie or playMedia. The lateinit mSendWatchStatusResponse is only read after
 * createViewStatParams returns a map, which requires canSendViewStats, and only
 * configureSendVisitStats sets that flag and the response together.
 */
package com.melvonex.android.tv.mvp.presenter

import android.annotation.SuppressLint
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.exceptions.ComingSoonMovieNotAvailableException
import com.melvonex.android.core.utils.exceptions.InvalidCredentialsException
import com.melvonex.android.core.utils.exceptions.PlaybackForbiddenException
import com.melvonex.android.tv.domain.GetMovieUsecase
import com.melvonex.android.tv.domain.GetSendWatchStatusUsecase
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.SendViewStats
import com.melvonex.android.tv.models.entities.SendViewStatsResponse
import com.melvonex.android.tv.models.entities.TransientMovieResponse
import com.melvonex.android.tv.models.entities.WatchType
import com.melvonex.android.tv.models.entities.transformations.MovieResponseToTransientMovieTransformer
import com.melvonex.android.tv.mvp.view.PlayerView
import com.melvonex.androidcore.mvp.presenters.BasePresenter
import com.melvonex.androidcore.mvp.views.BaseView
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Dependencies are dagger Lazy, so each use case or formatter is built on its first get() call
 * rather than at injection.
 */
class PlayerPresenter @Inject constructor(
    private val getSendWatchStatusUsecase: Lazy<GetSendWatchStatusUsecase>,
    private val getMovieUsecase: Lazy<GetMovieUsecase>,
    private val errorFormatter: Lazy<ErrorFormatter>
) : BasePresenter {
    private var formAction: String? = null
    /**
     * Report interval in milliseconds, derived from the seconds given to configureSendVisitStats;
     * 30 becomes 30000 and is handed to the view's timer.
     */
    var periodMillis = 0
    private var frmId: Int? = null
    var mediaMetaData: MediaMetaData? = null

    private var viewRef: WeakReference<PlayerView>? = null
    private lateinit var mSendWatchStatusResponse: SendViewStatsResponse
    private var sendingStatus = false
    /**
     * Gate for every progress report; stays false unless the metadata carries sendVisitStats with
     * a non-null form URL and a positive period.
     */
    private var canSendViewStats = false
    var castSkip: Movie.CastSkip? = null
    private var movieDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    /**
     * Prefetched next episode from loadNextEpisodePlayInfo; onNextEpisodeClicked uses it without
     * another request when present.
     */
    private var nextEpisodeMovie: Movie? = null
    private var isNextEpisodeLoading: Boolean = false
    /**
     * Position in milliseconds last put into a report; -1 means nothing was reported yet, and
     * sendVisitInfo skips a position equal to it.
     */
    private var lastNotifiedPosition = -1L

    override fun attachView(view: BaseView) {
        // The cast throws ClassCastException for any view that is not a PlayerView; the weak
        // reference lets the view be collected while requests are in flight.
        viewRef = WeakReference(view as PlayerView)
    }

    override fun detachView() {
        // Disposes the stored movie and pending subscriptions so their callbacks stop reaching the
        // view.
        viewRef?.clear()
        movieDisposable?.dispose()
        pendingDisposable?.dispose()
    }

    override fun onDestroy() = Unit

    override fun loadData(isRefresh: Boolean) {}

    override fun onPause() {}

    override fun onResume() {}

    fun initWithMediaMetaData(mediaMetaData: MediaMetaData?) {
        this.mediaMetaData = mediaMetaData
        Timber.d(
            "init(mediaMetaData) castSkip:[%s], nextSerialPart:[%s]",
            mediaMetaData?.castSkip,
            mediaMetaData?.nextSerialPart
        )

        // Reporting is configured only when the metadata carries sendVisitStats; otherwise
        // canSendViewStats stays false and no report is built.
        mediaMetaData?.let { mdata ->

            mdata.sendVisitStats?.let { sendVisitStats ->
                configureSendVisitStats(
                    sendVisitStats.formAction,
                    sendVisitStats.visitCallPeriod,
                    sendVisitStats.frmId
                )
            }
        }

        mediaMetaData?.let { mdata ->
            if (mdata.hasIntroSkip() && mdata.isContinueWatching.not()) {
                castSkip = mdata.castSkip
                viewRef?.get()?.resumePlayback()
            }
        }
    }

    private fun configureSendVisitStats(url: String?, periodTime: Int, formId: Int) {
        // Example: a URL with period 0 gives false, so reports stay off even though the fields
        // below are still stored.
        canSendViewStats = url != null && periodTime > 0
        formAction = url
        periodMillis = periodTime * 1000
        frmId = formId
        // Seeds the response whose form action the first report posts to; later only successful
        // responses replace it.
        mSendWatchStatusResponse =
            SendViewStatsResponse(SendViewStats("", formAction, periodTime, formId))
    }

    fun onPlaybackLinkExpired() {
        Timber.d("onPlaybackLinkExpired()")
        // Requires metadata with a uid, since the !! throws otherwise; the refetched movie passes
        // the same playability checks as an episode switch.
        movieDisposable = getMovieUsecase.get().execute(GetMovieUsecase.Params(mediaMetaData?.uid!!))
            .compose(MovieResponseToTransientMovieTransformer())
            .flatMap(::checkMoviePlayable)
            .subscribe({ movie ->
                val (firstUrl, newDash, subtitles) = movie.mediaUrls
                // Only the playback sources are replaced, so the rest of the current metadata
                // stays as it is.
                mediaMetaData?.updatePlaybackSources(newDash, firstUrl, subtitles)
                Timber.d("going to reinit after getting new links =%s", movie.mediaUrls)
                // Both outcomes hide the player; on success the metadata already holds the
                // refreshed sources.
                viewRef?.get()?.hidePlayer()
            }) { t ->
                Timber.e(t, "onPlaybackLinkExpired()")
                viewRef?.get()?.hidePlayer()
            }
    }

    fun onRetry() {
        Timber.d("onRetry()")
        viewRef?.get()?.hidePlayer()
    }

    @SuppressLint("CheckResult")
    fun loadNextEpisodePlayInfo(uid: String) {
        // Set before the request and cleared in both callbacks, so a click during the fetch only
        // shows loading.
        isNextEpisodeLoading = true
        getMovieUsecase.get().execute(uid)
            .compose(MovieResponseToTransientMovieTransformer())
            .flatMap {
                // Unlike checkMoviePlayable, forbidden and coming-soon movies pass here;
                // resetPlayback later pauses on coming-soon.
                val movie = it.movie
                if (movie == null) {
                    val login = it.login
                    if (login != null && login.isInvalidCredentials && login.hasValue()) {
                        Single.error<Movie>(InvalidCredentialsException(login.value))
                    } else {
                        Single.error<Movie>(IllegalArgumentException())
                    }
                } else {
                    Single.just(movie)
                }
            }
            .subscribe({
                nextEpisodeMovie = it
                isNextEpisodeLoading = false
            }) {
                Timber.e(it, "While loadNextEpisodePlayInfo(%s)", uid)
                isNextEpisodeLoading = false
            }
    }

    /**
     * Checks run in order: invalid credentials only when the movie is missing, then forbidden,
     * then coming soon, then a missing movie. Example: no movie and no login falls through to
     * IllegalArgumentException.
     */
    private fun checkMoviePlayable(transientMovieResponse: TransientMovieResponse): Single<Movie> {
        val login = transientMovieResponse.login
        val movie = transientMovieResponse.movie
        val watchAction = movie?.watch_action
        val title = movie?.movie_title
        return when {
            movie == null && login != null && login.isInvalidCredentials && login.hasValue() -> {
                Single.error(InvalidCredentialsException(login.value))
            }

            watchAction?.type == WatchType.FORBIDDEN -> {
                Single.error(PlaybackForbiddenException(watchAction.txt, title))
            }

            watchAction?.type == WatchType.COMING_SOON -> {
                Single.error(ComingSoonMovieNotAvailableException(watchAction.can_download_txt, title, watchAction.txt))
            }

            movie == null -> Single.error(IllegalArgumentException())
            else -> Single.just(movie)
        }
    }

    fun onNextEpisodeClicked() {
        Timber.d(
            "onNextEpisodeClicked(), isNextEpisodeLoading:[%s], nextEpisodeMovie:[%s]",
            isNextEpisodeLoading,
            nextEpisodeMovie
        )
        val nextEpisode = mediaMetaData?.nextSerialPart
        // Priority: a running prefetch shows loading, a prefetched movie plays at once, a known
        // next uid is fetched, and otherwise the next part's info is shown.
        if (isNextEpisodeLoading) {
            viewRef?.get()?.showLoading()
        } else if (nextEpisodeMovie != null) {
            resetPlayback(nextEpisodeMovie!!)
        } else if (nextEpisode?.uid?.isNotEmpty() == true) {
            onOtherEpisodesClicked(nextEpisode.uid)
        } else {
            // Reached when the next part's uid is null or empty, so the info screen may get an
            // empty uid.
            nextEpisode?.let { ep ->
                viewRef?.get()?.showMovieInfo(
                    ep.uid.orEmpty(),
                    ep.title,
                    ep.thumbnails?.big
                )
            }
        }
    }

    fun onOtherEpisodesClicked(uid: String) {
        Timber.d("onOtherEpisodesClicked() called with: uid = [$uid]")
        viewRef?.get()?.showLoading()
        movieDisposable = getMovieUsecase.get()
            .execute(GetMovieUsecase.Params(uid, true, mediaMetaData?.uid))
            .compose(MovieResponseToTransientMovieTransformer())
            .flatMap(::checkMoviePlayable)
            .subscribe({ movie: Movie ->
                viewRef?.get()?.hideLoading()
                resetPlayback(movie)
            }) { error: Throwable ->
                Timber.e(error, "onOtherEpisodesClicked failed()")
                viewRef?.get()?.hideLoading()
                viewRef?.get()?.showPlaybackError(error)
            }
    }

    private fun resetPlayback(movie: Movie) {
        Timber.d(
            "resetPlaybackWith(), movie.lastWatchedPositionSec:[%s]",
            movie.watch_action?.lastWatchedPositionSec
        )
        // A coming-soon movie only pauses playback and leaves the current metadata untouched.
        if (movie.watch_action?.type == WatchType.COMING_SOON) {
            viewRef?.get()?.pausePlayback()
            return
        }
        // The episode and recommendation lists carry over from the current metadata because the
        // new one is built from the movie alone.
        val md = MediaMetaData.fromMovie(movie).apply {
            otherEpisodes = mediaMetaData?.otherEpisodes
            recommendedMovies = mediaMetaData?.recommendedMovies
        }
        Timber.d(
            "resetPlaybackWith(%s), hls:[%s], dash:[%s]",
            movie.title,
            md.hlsMediaSource,
            md.dashMediaSource
        )
        // Only when both sources are non-null and empty does the movie page open; a null HLS with
        // an empty DASH still goes to playMedia.
        if (md.hlsMediaSource?.isEmpty() == true && md.dashMediaSource?.isEmpty() == true) {
            viewRef?.get()?.showMovie(movie)
        } else {
            viewRef?.get()?.playMedia(md)
        }
    }

    private fun createViewStatParams(
        currentPosition: Long?,
        bufferedPosition: Long?,
        playbackState: String,
        frmId: String,
        isLive: Boolean
    ): Map<String, String>? {
        Timber.d(
            "createViewStatParams() called with: currentPosition = [$currentPosition], bufferedPosition = [$bufferedPosition], playbackState = [$playbackState], frmId = [$frmId]"
        )

        // Returns null when the position is null, reporting is off, or a non-live position is 0 or
        // less.
        currentPosition?.let { currentPos ->
            if (!canSendViewStats || !hasPlaybackProgress(currentPos, isLive)) {
                return@let
            }
            // Recorded before the post, so this position counts as notified even if the request
            // fails.
            lastNotifiedPosition = currentPos

            val singleUserStat = JSONObject().apply {
                put(
                    "current_player_time",
                    ((currentPosition + 3) / 1000).toString()
                )
                put("player_type", "android")
                put("current_state", playbackState)
                // A null buffered position is written as the text "null".
                put("playing_buffer_time", bufferedPosition.toString())
            }
            return mapOf(
                Pair(
                    "frm-id", frmId
                ),
                Pair(
                    "data[user_stat]",
                    JSONArray().put(singleUserStat).toString()
                )
            )
        }
        return null
    }

    /**
     * Checks if we should send the current position to the server to track the status. The player may
     * report a position of 0 right after loading, which is not worth reporting; live streams are always reported.
     */
    private fun hasPlaybackProgress(currentPosition: Long, isLive: Boolean) = currentPosition > 0 || isLive

    fun sendVisitInfo(
        currentPos: Long?,
        playerStatus: String,
        mBufferingTime: Long?,
        isLive: Boolean
    ) {
        Timber.d(
            "sendVisitInfo(), currentPos:[%s], playerStatus:[%s], mBufferingTime:[%s], periodTime:[%s], lastNotifiedPlayPosition:[%s]",
            currentPos,
            playerStatus,
            mBufferingTime,
            periodMillis,
            lastNotifiedPosition
        )

        // A repeated position returns without re-arming the view's timer.
        if (currentPos != null && lastNotifiedPosition == currentPos) {
            Timber.d(
                "%s position already notified, skipping",
                lastNotifiedPosition
            )
            return
        } else if (currentPos == null || currentPos == 0L) {
            Timber.d("currentPos=%s Player is probably seeking, schedule for next period of time", currentPos)
            viewRef?.get()?.updatePeriodTime(periodMillis)
            return
        }
        // The form id comes from the metadata on each call, with 0 when stats are absent.
        val frmId = mediaMetaData?.sendVisitStats?.frmId ?: 0

        val map =
            createViewStatParams(currentPos, mBufferingTime, playerStatus, frmId.toString(), isLive)
                ?: return
        getSendWatchStatusUsecase.get().execute(mSendWatchStatusResponse.visitpost?.formAction ?: "", map)
            .subscribe({ response ->
                sendingStatus = false
                // Only a "success" type replaces the stored response, so the next report posts to
                // the form action it carries.
                when (response.visitpost?.type.orEmpty()) {
                    "success" -> mSendWatchStatusResponse = response
                    else -> Timber.d("was error, not updating response ...")
                }
                // Re-armed after both success and failure, keeping the periodic reporting going.
                viewRef?.get()?.updatePeriodTime(periodMillis)
            }) { throwable ->
                Timber.w(throwable, "while sending status")
                sendingStatus = false
                viewRef?.get()?.updatePeriodTime(periodMillis)
            }
    }

    fun onPlayCompleted(
        currentPositionInMillis: Long,
        mediaMetaData: MediaMetaData?,
        isLive: Boolean
    ) {
        // Truncates to whole seconds, so a position under 1000 ms gives 0 and skips the final
        // report.
        val duration = TimeUnit.MILLISECONDS.toSeconds(currentPositionInMillis)
        Timber.d("onPlayCompleted() called with: duration = [$duration], mediaMetaData = [$mediaMetaData]")
        if (duration > 0 && mediaMetaData != null && !mediaMetaData.isTrailer) {
            // The movie's duration is given in minutes
            lastNotifiedPosition = mediaMetaData.duration?.let { d -> (d * 60).toLong() * 1000 } ?: currentPositionInMillis
            // The final report uses the same value for position and buffered time with state
            // "ENDED", and still needs reporting to be enabled.
            createViewStatParams(
                lastNotifiedPosition,
                lastNotifiedPosition,
                "ENDED",
                (mediaMetaData.sendVisitStats?.frmId ?: 0).toString(),
                isLive
            )?.let { params ->
                getSendWatchStatusUsecase.get()
                    .execute(mSendWatchStatusResponse.visitpost?.formAction.orEmpty(), params)
                    .subscribe({
                        Timber.d("onPlayCompleted.sendVisitResult:[%s]", it)
                    }) { t ->
                        Timber.w(t, "onPlayCompleted.while sending status")
                    }
            }
        }
        // The view is told playback ended whether or not a final report was sent.
        viewRef?.get()?.onPlaybackEnded()
    }
}
