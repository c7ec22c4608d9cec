/*
 * Runs an ExoPlayer inside a leanback playback fragment for one title or a live channel. The
 * player, ads loader, track manager and glue are built in onStart and torn down in onStop. In
 * between, position, play intent and ad progress are saved into PlaybackViewModel, so a restart
 * resumes where it was; playMedia and hidePlayer follow the same release-then-initialize path.
 * PlayerPresenter supplies titles and streams and receives completion, visit reports and retry
 * requests, and answers through the PlayerView callbacks. A main-thread handler drives the timed
 * work (skip-intro checks, survey checks and visit reports) and is cleared whenever the player is
 * released.
 */
package com.melvonex.android.tv.features.playback.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import androidx.media3.ui.leanback.LeanbackPlayerAdapter
import com.garrinix.android.leanbacktrackselector.ExoTrack
import com.garrinix.android.leanbacktrackselector.ExoTracksManager
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.data.features.live.LiveState
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.platform.BasePlaybackFragment
import com.melvonex.android.tv.core.platform.BaseVideoSupportFragmentGlueHost
import com.melvonex.android.tv.features.advertise.AdsPlaybackTimeKeeper
import com.melvonex.android.tv.features.advertise.PreRollStuckHandler
import com.melvonex.android.tv.features.playback.PlaybackListRowPresenter
import com.melvonex.android.tv.features.playback.PlaybackViewModel
import com.melvonex.android.tv.features.playback.castskip.SkipVisibilityMessageHandlerCallback
import com.melvonex.android.tv.features.playback.exo.RetryErrorHandlingPolicy
import com.melvonex.android.tv.features.playback.glue.ActionAddValidator
import com.melvonex.android.tv.features.playback.glue.MovieMetadataFormatter
import com.melvonex.android.tv.features.playback.glue.NewGlue
import com.melvonex.android.tv.features.playback.glue.PlayerActionClickHandler
import com.melvonex.android.tv.features.playback.glue.PlayerActionClickHandlerDefault
import com.melvonex.android.tv.features.playback.survey.SurveyGuidedStepFragment
import com.melvonex.android.tv.models.entities.LiveMetaData
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.android.tv.mvp.presenter.PlayerPresenter
import com.melvonex.android.tv.mvp.view.PlayerView
import com.melvonex.android.tv.ui.activities.PlaybackActivity
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import com.google.ads.interactivemedia.v3.api.AdEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Plays one title (or a live channel) with leanback's transport controls: seeking, track and
 * subtitle style pickers, skip intro, watch alerts, the rows of the next episode, seasons and
 * recommendations under the controls, the end screen with the next-episode countdown and the
 * failure screen. Watch progress is reported through [PlayerPresenter].
 */
@AndroidEntryPoint(BasePlaybackFragment::class)
class PlaybackFragment : Hilt_PlaybackFragment(), PlayerView {

    @Inject
    lateinit var playerPresenter: PlayerPresenter

    @Inject
    lateinit var movieMetadataFormatter: MovieMetadataFormatter

    @Inject
    lateinit var preRollStuckHandler: PreRollStuckHandler

    @Inject
    lateinit var adsPlaybackTimeKeeper: AdsPlaybackTimeKeeper

    /**
     * The data source for every stream load; DefaultMediaSourceFactory is built on it in
     * initializePlayer.
     */
    @Inject
    lateinit var dataSourceFactory: DataSource.Factory

    @Inject
    lateinit var debugEligibility: DebugEligibility

    @Inject
    lateinit var errorFormatter: ErrorFormatter

    private val viewModel: PlaybackViewModel by viewModels()

    /**
     * These are created together in initializePlayer and nulled together in releasePlayer. A null
     * player means none is running, which onStart uses to decide whether to build one.
     */
    private var player: ExoPlayer? = null
    private var glue: NewGlue? = null
    private var trackManager: ExoTracksManager? = null
    private var adsLoader: ImaAdsLoader? = null
    private var playerActionClickHandler: PlayerActionClickHandler? = null
    /**
     * Lives from onCreate to the end of the fragment, outliving each player; bindRows replaces
     * everything after its first item.
     */
    private var rowsAdapter: ArrayObjectAdapter? = null

    /** The live stream's address once the live API answered. */
    private var liveUrl: String? = null

    /**
     * Set from outside while the controls cover the screen. The fade-out listener then shows the
     * skip-intro button once and clears the flag.
     */
    private var tickleDeferred = false

    /** The surveys of this screen already asked; each is asked once. */
    private val askedSurveys = mutableSetOf<MovieResponse.WatchAction.Survey>()

    /** The subtitle look the user picked; applied to the player's subtitle view. */
    var captionStyle: CaptionStyleCompat = defaultCaptionStyle
        private set

    /**
     * Multiplies the subtitle view's default text-size fraction: 1 keeps the default, 1.5 gives
     * one and a half times the default.
     */
    var textScale: Float = 1f
        private set

    /**
     * Runs on the main thread and reports every message as handled, including unknown codes, which
     * do nothing. A MSG_CHECK_AGAIN message posts another skip-intro check, and MSG_SURVEY_CHECK
     * and MSG_VISIT_STATS run the survey check and the visit report.
     */
    private val uiHandler = Handler(Looper.getMainLooper()) { message ->
        when (message.what) {
            MSG_SHOW_SKIP -> (activity as? PlaybackActivity)?.showSkipIntroButton()
            MSG_HIDE_SKIP -> (activity as? PlaybackActivity)?.hideSkipIntroButton()
            MSG_CHECK_AGAIN -> scheduleSkipIntroCheck()
            MSG_VISIT_STATS -> sendVisitInfo()
            MSG_SURVEY_CHECK -> showDueSurvey()
        }
        true
    }

    /**
     * Lazy, so it is built the first time a skip check sends to it. Its callback is given
     * uiHandler.
     */
    private val skipCallbackHandler: Handler by lazy {
        Handler(Looper.getMainLooper(), SkipVisibilityMessageHandlerCallback(uiHandler))
    }

    /**
     * Read fresh on each use, so after onMediaChanged every method sees the new title.
     */
    private val currentMetaData: MediaMetaData?
        get() = viewModel.mediaMetaData.value

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // When the ad or the content is ready, the stuck-pre-roll timer stops and a pending
            // resume seek is tried. That seek itself waits while an ad is playing.
            if (playbackState == Player.STATE_READY) {
                preRollStuckHandler.reset()
                seekToLastWatchedPositionIfPending()
            }
            // An ENDED state reached while an ad is playing is not the end of the title. The
            // reported position falls back to 0 once the player is gone.
            if (playbackState == Player.STATE_ENDED && player?.isPlayingAd == false) {
                playerPresenter.onPlayCompleted(player?.currentPosition ?: 0, currentMetaData, viewModel.isLive)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error, "onPlayerError()")
            val cause = error.cause
            if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == HTTP_FORBIDDEN) {
                // The signed stream address expired: fetch fresh ones, hidePlayer() then restarts.
                playerPresenter.onPlaybackLinkExpired()
            } else {
                // Any other failure, including other HTTP codes, is recorded in the saved state
                // and opens the failure screen.
                viewModel.updatePlaybackState { it.copy(playbackHasFailed = true) }
                showPlaybackError(error)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Keeps the saved play intent current. It falls back to true when no player is left.
            viewModel.updatePlaybackState { it.copy(playWhenReady = player?.playWhenReady ?: true) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached for the fragment's whole life and detached in onDestroy, so presenter callbacks
        // can arrive while no player exists. The callbacks below null-check the player for that
        // reason.
        playerPresenter.attachView(this)
        rowsAdapter = ArrayObjectAdapter(
            ClassPresenterSelector().addClassPresenter(ListRow::class.java, PlaybackListRowPresenter()),
        )
        setAdapter(rowsAdapter)
        isControlsOverlayAutoHideEnabled = true
        // Actions go to the track and style handler, which exists only while a player does. A
        // thumbnail asks the presenter to load that episode.
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is Action -> playerActionClickHandler?.onActionClicked(item, parentFragmentManager)
                is VitrineThumbnail -> playerPresenter.onOtherEpisodesClicked(item.id)
            }
        })
        // Alerts are released when the controls fade out. A skip-intro button that was held back
        // while the controls showed appears at that point too.
        setFadeCompleteListener(object : PlaybackSupportFragment.OnFadeCompleteListener() {
            override fun onFadeOutComplete() {
                viewModel.onControllerHidden()
                if (tickleDeferred) {
                    tickleDeferred = false
                    (activity as? PlaybackActivity)?.showSkipIntroButton()
                }
            }
        })
        // Bound to this fragment's lifecycle. A survey closing with the resume flag restarts the
        // playback that showDueSurvey paused.
        parentFragmentManager.setFragmentResultListener(SurveyGuidedStepFragment.SURVEY_RESULT_KEY, this) { _, result ->
            if (result.getBoolean(SurveyGuidedStepFragment.RESUME_PLAYBACK_KEY)) resumePlayback()
        }
        // Only on first creation; a fragment recreated from saved state does not fetch the alerts
        // again.
        if (savedInstanceState == null) {
            viewModel.fetchWatchAlerts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Before onStart the glue is null and binding does nothing; initializePlayer sets the
        // title on the glue itself.
        viewModel.mediaMetaData.observe(viewLifecycleOwner, ObserverFunctionAdapter(BindMetaDataReference(this)))
        viewLifecycleOwner.lifecycleScope.launch { collectRowsInFragment(viewModel.rows, this@PlaybackFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectLiveStateInFragment(viewModel.liveStates, this@PlaybackFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.watchAlerts.collect { ShowAlertReference(this@PlaybackFragment).invoke(it) }
        }
        // liveUrl stays set across view rebuilds while this instance lives, so a rebuilt view does
        // not ask for the stream a second time.
        if (viewModel.isLive && liveUrl == null) {
            viewModel.prepareLive()
        }
    }

    override fun onStart() {
        super.onStart()
        // A player already built by playMedia or hidePlayer while started is kept.
        if (player == null) initializePlayer()
    }

    override fun onStop() {
        // Saved before the release, because the position is read from the player.
        savePlaybackState()
        releasePlayer()
        super.onStop()
    }

    override fun onDestroy() {
        // Both handlers can hold delayed work that reaches into this fragment, so it is removed
        // before the fragment goes.
        uiHandler.removeCallbacksAndMessages(null)
        skipCallbackHandler.removeCallbacksAndMessages(null)
        preRollStuckHandler.reset()
        playerPresenter.detachView()
        // Ad timing for this title ends with the fragment, not with each player.
        currentMetaData?.uid?.let(adsPlaybackTimeKeeper::release)
        super.onDestroy()
    }

    // Player setup

    private fun initializePlayer() {
        val context = requireContext()
        val metaData = currentMetaData
        // A new ads loader is made for each player. Its events and errors also feed the ad time
        // keeper under this title's uid.
        val adsLoader = ImaAdsLoader.Builder(context)
            .setAdEventListener(::onAdEvent)
            .setAdErrorListener { error ->
                dispatchAdEvent(AdsPlaybackTimeKeeper.Event.AdErrorEventReceived(error))
            }
            .build()
        this.adsLoader = adsLoader
        // Subtitles keep the formats the playlist names (WebVTT in HLS), which the track lists read,
        // and the text renderer decodes them itself.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .experimentalParseSubtitlesDuringExtraction(false)
            .setLoadErrorHandlingPolicy(RetryErrorHandlingPolicy())
            .setLocalAdInsertionComponents({ adsLoader }, { playerView?.overlayFrameLayout ?: requireView() as android.view.ViewGroup })
        // Replaces the default text renderers with a single TextRenderer that uses legacy
        // decoding. This matches turning off subtitle parsing during extraction above.
        val renderersFactory = object : DefaultRenderersFactory(context) {
            override fun buildTextRenderers(
                context: Context,
                output: TextOutput,
                outputLooper: Looper,
                extensionRendererMode: Int,
                out: ArrayList<Renderer>,
            ) {
                out.add(TextRenderer(output, outputLooper).apply { experimentalSetLegacyDecodingEnabled(true) })
            }
        }
        val player = ExoPlayer.Builder(context, renderersFactory).setMediaSourceFactory(mediaSourceFactory).build()
        this.player = player
        // The ads loader must have the player before prepare, or the ad tag in the media item
        // cannot play.
        adsLoader.setPlayer(player)
        playerView?.player = player
        // Reapplies the chosen subtitle style to each new player's subtitle view.
        applySubtitleStyle()
        player.addListener(playerListener)
        dispatchAdEvent(AdsPlaybackTimeKeeper.Event.PlayerCreated)

        val trackManager = ExoTracksManager(player)
        this.trackManager = trackManager
        playerActionClickHandler = PlayerActionClickHandlerDefault(trackManager)
        // Progress updates every 16 ms, about one per frame at 60 frames per second.
        val playerAdapter = LeanbackPlayerAdapter(context, player, UPDATE_PERIOD_MS)
        val glue = NewGlue(
            activityContext = context,
            leanbackPlayerAdapter = playerAdapter,
            player = player,
            actionCreateValidator = ActionAddValidator(trackManager),
            trackManager = trackManager,
            debuggable = debugEligibility.get(),
            movieMetadataFormatter = movieMetadataFormatter,
        )
        glue.host = BaseVideoSupportFragmentGlueHost(this)
        this.glue = glue
        // Without metadata, as for a live channel, the glue's title comes from bindLiveState once
        // the stream is ready.
        metaData?.let {
            glue.setMediaMetaData(it)
            glue.addSurveyDebugEntryPoints(it.surveys)
        }
        preparePlayback()
    }

    /** Starts what there is to play: the live stream, the title's streams, or it first asks for them. */
    private fun preparePlayback() {
        // Called from initializePlayer and again when the live URL arrives. Without a player it
        // does nothing, and the next initializePlayer tries again.
        val player = player ?: return
        val metaData = currentMetaData
        val mediaItem = when {
            // A live channel with no URL yet yields null and waits for bindLiveState. UNSET leaves
            // the live offsets to the stream.
            viewModel.isLive -> liveUrl?.let { MediaItem.Builder().setUri(it).setLiveConfiguration(MediaItem.LiveConfiguration.UNSET).build() }
            metaData == null -> null
            metaData.hasPlayableSource() -> metaData.toMediaItem()
            else -> {
                // Opened with a uid alone: the presenter reads the title, then calls playMedia().
                metaData.uid?.let(playerPresenter::onOtherEpisodesClicked)
                null
            }
        } ?: return
        // For live playback metaData is null here.
        playerPresenter.initWithMediaMetaData(metaData)
        val state = viewModel.playbackState
        player.setMediaItem(mediaItem)
        // A negative windowIndex skips this seek. With isPendingSeek set, the seek is left to
        // seekToLastWatchedPositionIfPending on READY.
        if (state.windowIndex >= 0 && !state.isPendingSeek) {
            player.seekTo(state.windowIndex, state.positionInMillis)
        }
        player.playWhenReady = state.playWhenReady
        dispatchAdEvent(AdsPlaybackTimeKeeper.Event.PlayerPrepare)
        player.prepare()
        // The stuck timer runs only when an ad tag exists and the ads have not finished. READY
        // resets it, and ad events are passed to it.
        if (metaData?.adsUrl != null && !state.isImaAdsPlayed) {
            preRollStuckHandler.startStuckTimer(0, player, PlayPreRollStuck(this))
        }
        // Each start re-arms the timed checks, because releasePlayer removed the pending ones.
        if (metaData?.hasIntroSkip() == true) scheduleSkipIntroCheck()
        scheduleSurveyCheck()
        scheduleVisitStats()
    }

    /**
     * An empty string counts as absent, so such a title goes to the presenter to be read.
     */
    private fun MediaMetaData.hasPlayableSource(): Boolean =
        !hlsMediaSource.isNullOrEmpty() || !dashMediaSource.isNullOrEmpty()

    private fun MediaMetaData.toMediaItem(): MediaItem {
        val builder = MediaItem.Builder()
        val hls = hlsMediaSource
        // HLS wins when both sources exist. Otherwise DASH is used, which hasPlayableSource has
        // already shown to be non-empty.
        if (!hls.isNullOrEmpty()) {
            builder.setUri(hls).setMimeType(MimeTypes.APPLICATION_M3U8)
        } else {
            builder.setUri(dashMediaSource).setMimeType(MimeTypes.APPLICATION_MPD)
        }
        // Once the ads have finished, a rebuilt player gets no ad configuration and plays the
        // title straight.
        if (!doNotUserAd && !viewModel.playbackState.isImaAdsPlayed) {
            // A response fetched ahead (on the details page) goes to the ad service as it is.
            val adTag = adsUrl?.let { url -> ads?.let { Util.getDataUriForString("text/xml", it) } ?: Uri.parse(url) }
            adTag?.let { builder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(it).build()) }
        }
        return builder.build()
    }

    private fun releasePlayer() {
        // Pending skip, survey and visit messages are dropped along with the player;
        // preparePlayback re-arms them for the next one.
        uiHandler.removeCallbacksAndMessages(null)
        glue?.host = null
        glue = null
        // The loader lets go of the player before either one is released.
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        adsLoader = null
        player?.removeListener(playerListener)
        playerView?.player = null
        player?.release()
        player = null
        trackManager = null
        playerActionClickHandler = null
    }

    private fun savePlaybackState() {
        val player = player ?: return
        // During an ad the position belongs to the ad, so the last content state is kept.
        if (player.isPlayingAd) return
        // A real position now exists, so the pending resume-from-last-watched seek is cancelled.
        // Negative positions are floored at 0.
        viewModel.updatePlaybackState {
            it.copy(
                playWhenReady = player.playWhenReady,
                positionInMillis = player.currentPosition.coerceAtLeast(0),
                windowIndex = player.currentMediaItemIndex,
                isPendingSeek = false,
            )
        }
    }

    private fun seekToLastWatchedPositionIfPending() {
        val player = player ?: return
        // Live streams have no last-watched position, and ads must end first; the READY that
        // follows the ad tries again.
        if (!viewModel.playbackState.isPendingSeek || player.isPlayingAd || viewModel.isLive) return
        val metaData = currentMetaData
        val lastWatchedSec = metaData?.lastWatchedPositionSec ?: 0
        // A title not opened as continue-watching starts from 0 even if it has a history. For
        // example, lastWatchedPositionSec 95 with continue-watching seeks to 95000 ms.
        if (lastWatchedSec > 0 && metaData?.isContinueWatching == true) {
            player.seekTo(TimeUnit.SECONDS.toMillis(lastWatchedSec))
        }
        // The state is updated even when no seek was made.
        viewModel.updatePlaybackState(SeekToLastWatchedPosition)
    }

    // Ads

    private fun onAdEvent(adEvent: AdEvent) {
        dispatchAdEvent(AdsPlaybackTimeKeeper.Event.AdEventReceived(adEvent))
        // Only ALL_ADS_COMPLETED marks the ads as done. The flag then keeps rebuilt players from
        // loading the ad tag again.
        val adsPlayed = adEvent.type == AdEvent.AdEventType.ALL_ADS_COMPLETED
        if (adsPlayed) viewModel.updatePlaybackState { it.copy(isImaAdsPlayed = true) }
        // The handler is told whether ads are done, read after the update above.
        preRollStuckHandler.onAdEvent(adEvent, viewModel.playbackState.isImaAdsPlayed)
    }

    private fun dispatchAdEvent(event: AdsPlaybackTimeKeeper.Event) {
        // Events for a title without a uid are dropped.
        currentMetaData?.uid?.let { adsPlaybackTimeKeeper.dispatchEvent(it, event) }
    }

    /** The pre-roll never started: play the title without it. */
    private fun onPreRollStuck() {
        Timber.w("pre-roll stuck, playing without ads")
        dispatchAdEvent(AdsPlaybackTimeKeeper.Event.PrerollStuckDetected)
        viewModel.updatePlaybackState { it.copy(isImaAdsPlayed = true) }
        // The player is rebuilt with isImaAdsPlayed set, so toMediaItem leaves out the ad
        // configuration.
        releasePlayer()
        initializePlayer()
    }

    // Skip intro

    private fun scheduleSkipIntroCheck() {
        val castSkip = currentMetaData?.castSkip ?: return
        // Each call posts a single check one second later. It does nothing if the player is gone
        // by then.
        uiHandler.postDelayed({
            val player = player ?: return@postDelayed
            // The position is given in whole seconds, so 61500 ms becomes 61. It goes as arg1,
            // with the ad flag as arg2 and castSkip as the message object.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(player.currentPosition).toInt()
            skipCallbackHandler.obtainMessage(
                0,
                seconds,
                SkipVisibilityMessageHandlerCallback.adFlagFor(player.isPlayingAd),
                castSkip,
            ).sendToTarget()
        }, SKIP_CHECK_PERIOD_MS)
    }

    fun seekToIntroEnd() {
        // Without skip data nothing happens. For example, introEndInSeconds 90 seeks to 90000 ms.
        val introEnd = currentMetaData?.castSkip?.introEndInSeconds ?: return
        player?.seekTo(TimeUnit.SECONDS.toMillis(introEnd.toLong()))
    }

    /** While the controls show, the skip-intro button waits until they fade out. */
    fun setTickleDeferred(deferred: Boolean) {
        tickleDeferred = deferred
    }

    // Surveys

    /** While the title has surveys, checks every second whether one is due. */
    private fun scheduleSurveyCheck() {
        // With no survey list there is no polling at all.
        if (currentMetaData?.surveys.isNullOrEmpty()) return
        // Removing first keeps a single pending check, however often this is called.
        uiHandler.removeMessages(MSG_SURVEY_CHECK)
        uiHandler.sendEmptyMessageDelayed(MSG_SURVEY_CHECK, SKIP_CHECK_PERIOD_MS)
    }

    /**
     * Asks the first survey whose time has come: playback pauses under it and resumes when it
     * closes (the result listener in onCreate).
     */
    private fun showDueSurvey() {
        val player = player ?: return
        val seconds = TimeUnit.MILLISECONDS.toSeconds(player.currentPosition)
        val survey = currentMetaData?.surveys?.firstOrNull {
            // A survey with no time never comes due, because Long.MAX_VALUE exceeds any position.
            // For example, showAtSecond 300 becomes due from 300 s of playback.
            it !in askedSurveys && (it.info?.showAtSecond ?: Long.MAX_VALUE) <= seconds
        }
        // A due survey is held back while an ad plays or while the fragment is detached, and is
        // tried again on the next tick.
        if (survey != null && !player.isPlayingAd && isAdded) {
            // It is marked as asked before the step opens, so a later tick cannot open it twice.
            askedSurveys += survey
            player.pause()
            PlaybackSupportFragmentAdd.add(parentFragmentManager, SurveyGuidedStepFragment.getInstance(survey))
        }
        // Polling goes on after a survey as well, for any later ones.
        scheduleSurveyCheck()
    }

    // Watch status

    private fun scheduleVisitStats() {
        val period = playerPresenter.periodMillis
        // A period of zero or less leaves visit reports off.
        if (period > 0) updatePeriodTime(period)
    }

    private fun sendVisitInfo() {
        val player = player ?: return
        // While an ad plays no report is sent, and the timer is re-armed with the current period.
        if (player.isPlayingAd) {
            updatePeriodTime(playerPresenter.periodMillis)
            return
        }
        // READY is split by isPlaying, so a ready but paused player reports PAUSED.
        val status = when (player.playbackState) {
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_ENDED -> "ENDED"
            Player.STATE_IDLE -> "IDLE"
            else -> if (player.isPlaying) "PLAYING" else "PAUSED"
        }
        playerPresenter.sendVisitInfo(player.currentPosition, status, player.bufferedPosition, viewModel.isLive)
    }

    // PlayerView

    override fun playMedia(mediaMetaData: MediaMetaData) {
        Timber.d("playMedia(%s)", mediaMetaData.uid)
        // The new title is stored before the old player goes, so the next initializePlayer reads
        // it.
        viewModel.onMediaChanged(mediaMetaData)
        releasePlayer()
        // When the fragment is not started, onStart builds the player later from the stored title.
        if (isAdded && lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            initializePlayer()
        }
    }

    override fun onPlaybackEnded() {
        val metaData = currentMetaData ?: return
        // Trailers and live streams close the activity instead of showing the end screen.
        if (metaData.isTrailer || viewModel.isLive) {
            activity?.finish()
            return
        }
        val finished = PlaybackFinishedFragment.newInstance(
            metaData.mediaTitle.orEmpty(),
            metaData.mediaAlbumArtUrls,
            metaData.nextSerialPart?.takeIf { !it.uid.isNullOrEmpty() },
        )
        PlaybackSupportFragmentAdd.add(parentFragmentManager, finished)
    }

    override fun updatePeriodTime(periodTime: Int) {
        // Replaces any pending report; a period of zero or less stops the reports.
        uiHandler.removeMessages(MSG_VISIT_STATS)
        if (periodTime > 0) uiHandler.sendEmptyMessageDelayed(MSG_VISIT_STATS, periodTime.toLong())
    }

    /** The streams were replaced (or a retry was asked for): play again from where it was. */
    override fun hidePlayer() {
        // Saved first, so the rebuilt player resumes at the same point.
        savePlaybackState()
        releasePlayer()
        if (isAdded && lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            initializePlayer()
        }
    }

    override fun pausePlayback() {
        player?.pause()
    }

    override fun resumePlayback() {
        player?.play()
    }

    override fun showPlaybackError(exception: Throwable) {
        // A detached fragment has no manager to add the failure step to.
        if (!isAdded) return
        val metaData = currentMetaData
        val message = errorFormatter.format(exception).resolve(requireContext())
        val failed = PlaybackFailedFragment.newInstance(
            movieName = metaData?.mediaTitle ?: viewModel.liveMetaData?.title.orEmpty(),
            movieThumbnails = metaData?.mediaAlbumArtUrls,
            errorMessage = message,
            onRetryClickedListener = { playerPresenter.onRetry() },
            onExitClickedListener = { activity?.finish() },
        )
        PlaybackSupportFragmentAdd.add(parentFragmentManager, failed)
    }

    override fun showMovieInfo(uid: String, title: String?, cover: String?) {
        val context = context ?: return
        startActivity(VideoDetailsActivity.createIntent(context, uid, cover = cover, title = title))
        // The player activity closes once the details screen is started.
        activity?.finish()
    }

    override fun showMovie(movie: Movie?) {
        movie ?: return
        showMovieInfo(movie.uid, movie.title, movie.cover)
    }

    override fun showLoading() {
        progressBarManager.show()
    }

    override fun hideLoading() {
        progressBarManager.hide()
    }

    // Calls from PlaybackActivity

    fun onNextEpisodeClicked() {
        playerPresenter.onNextEpisodeClicked()
    }

    fun onStartAgainClicked() {
        // Restarts from the beginning and plays even if playback was paused.
        player?.seekTo(0)
        player?.play()
    }

    fun onBackToDetailsClicked() {
        activity?.finish()
    }

    fun onTrackSelected(track: ExoTrack?) {
        trackManager?.setSelectedTrack(track)
    }

    /** The "disable" row of a track picker: no track of [trackType] plays. */
    fun onTrackTypeDisabled(trackType: Int) {
        val player = player ?: return
        // Text is turned off by clearing the manager's selection. Other track types are disabled
        // in the player's selection parameters.
        if (trackType == C.TRACK_TYPE_TEXT) {
            trackManager?.clearTrackSelection()
        } else {
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(trackType, true)
                .build()
        }
    }

    /** The "auto" row of a track picker: the player picks the tracks of [trackType] again. */
    fun onTrackTypeEnabled(trackType: Int) {
        val player = player ?: return
        // Undoes both kinds of disabling: the manager selects the type, and the player's disable
        // flag for it is lifted.
        trackManager?.selectTrackType(trackType)
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(trackType, false)
            .build()
    }

    fun onSubtitleDisabled() {
        trackManager?.clearTrackSelection()
    }

    fun onDefaultStyleSelected() {
        // The default resets both the colours and the size.
        captionStyle = defaultCaptionStyle
        textScale = 1f
        applySubtitleStyle()
    }

    fun onCustomStyleSelected() {
        // Applies the values picked so far without changing them.
        applySubtitleStyle()
    }

    fun onTextColorChanged(color: Int?) {
        // A null colour restores only the default text colour; the window colour stays as it is.
        captionStyle = captionStyle.copy(foregroundColor = color ?: defaultCaptionStyle.foregroundColor)
        applySubtitleStyle()
    }

    fun onWindowColorChanged(color: Int?) {
        // A null colour restores only the default background colour.
        captionStyle = captionStyle.copy(backgroundColor = color ?: defaultCaptionStyle.backgroundColor)
        applySubtitleStyle()
    }

    fun onTextScaleChanged(scale: Float) {
        textScale = scale
        applySubtitleStyle()
    }

    private fun applySubtitleStyle() {
        // Without a player view the style is only kept, and initializePlayer applies it later.
        val subtitleView = playerView?.subtitleView ?: return
        subtitleView.setStyle(captionStyle)
        // For example, a textScale of 1.5 gives 1.5 times the default fraction of the view's
        // height.
        subtitleView.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * textScale)
    }

    /**
     * Keeps the window colour, edge type, edge colour and typeface, and swaps only the two
     * colours.
     */
    private fun CaptionStyleCompat.copy(
        foregroundColor: Int = this.foregroundColor,
        backgroundColor: Int = this.backgroundColor,
    ) = CaptionStyleCompat(foregroundColor, backgroundColor, windowColor, edgeType, edgeColor, typeface)

    // Reactions to the view model, reached through the function references beside this class.

    private fun bindMediaMetaData(metaData: MediaMetaData?) {
        metaData ?: return
        // Does nothing before the glue exists.
        glue?.setMediaMetaData(metaData)
    }

    private fun bindLiveState(state: LiveState) {
        Timber.d("liveState=%s", state)
        when (state) {
            is LiveState.Loading -> showLoading()
            is LiveState.ReadyToWatch -> {
                hideLoading()
                // Stored before preparePlayback, which reads it. While it is set, a rebuilt view
                // does not ask for the stream again.
                liveUrl = state.url
                // Any ISP message other than EMPTY joins the alert queue.
                if (state.ispMessage != WatchAlerts.Alert.EMPTY) viewModel.pushAlert(state.ispMessage)
                // A live channel has no MediaMetaData in the view model, so the glue gets one
                // built from the live state.
                glue?.setMediaMetaData(MediaMetaData(videoId = state.liveId, title = state.title, mediaTitle = state.title))
                preparePlayback()
            }
            is LiveState.NotReady -> {
                hideLoading()
                showLiveError(state.message.resolve(requireContext()))
            }
            is LiveState.Failed -> {
                hideLoading()
                showLiveError(state.message.resolve(requireContext()))
            }
            is LiveState.ServerError -> {
                hideLoading()
                // Server errors show a generic try-again text instead of a message from the
                // server.
                showLiveError(getString(R.string.try_again))
            }
            is LiveState.Cancelled -> activity?.finish()
        }
    }

    private fun showLiveError(message: String) {
        val failed = PlaybackFailedFragment.newInstance(
            movieName = viewModel.liveMetaData?.title.orEmpty(),
            movieThumbnails = viewModel.liveMetaData?.logo?.let(::listOf),
            errorMessage = message,
            onRetryClickedListener = { viewModel.prepareLive() },
            onExitClickedListener = { activity?.finish() },
        )
        PlaybackSupportFragmentAdd.add(parentFragmentManager, failed)
    }

    private fun bindRows(rows: List<Any>) {
        // Rows can arrive before any player exists; the adapter has been in place since onCreate.
        val adapter = rowsAdapter ?: return
        // Index 0 holds the controls row the glue put there.
        if (adapter.size() > 1) adapter.removeItems(1, adapter.size() - 1)
        adapter.addAll(adapter.size(), rows)
    }

    private fun showWatchAlert(alert: WatchAlerts.Alert) {
        // Empty and untitled alerts are dropped. Others show as a long toast with the title and
        // the description on two lines.
        if (alert == WatchAlerts.Alert.EMPTY || alert.title.isEmpty()) return
        val context = context ?: return
        android.widget.Toast.makeText(context, alert.title + "\n" + alert.description, android.widget.Toast.LENGTH_LONG).show()
    }

    /** Adds a guided step over the whole activity. */
    private object PlaybackSupportFragmentAdd {
        fun add(fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.leanback.app.GuidedStepSupportFragment) {
            // Guided steps go into android.R.id.content and cover both the controls and the rows.
            androidx.leanback.app.GuidedStepSupportFragment.add(fragmentManager, fragment, android.R.id.content)
        }
    }

    companion object {
        private const val UPDATE_PERIOD_MS = 16
        private const val SKIP_CHECK_PERIOD_MS = 1000L
        private const val HTTP_FORBIDDEN = 403
        /**
         * Codes of uiHandler's messages; each one must stay distinct for the dispatch above.
         */
        private const val MSG_SHOW_SKIP = 67
        private const val MSG_HIDE_SKIP = 68
        private const val MSG_CHECK_AGAIN = 69
        private const val MSG_VISIT_STATS = 70
        private const val MSG_SURVEY_CHECK = 71

        /** White text on a black box, the look subtitles start with. */
        val defaultCaptionStyle: CaptionStyleCompat = CaptionStyleCompat.DEFAULT

        /**
         * Both arguments seed PlaybackViewModel through its SavedStateHandle. A non-null
         * liveMetaData makes isLive true.
         */
        fun newInstance(mediaMetaData: MediaMetaData?, liveMetaData: LiveMetaData?): PlaybackFragment =
            PlaybackFragment().apply {
                arguments = bundleOf(
                    PlaybackViewModel.ARG_MEDIA_META_DATA to mediaMetaData,
                    PlaybackViewModel.ARG_LIVE_META_DATA to liveMetaData,
                )
            }

        /**
         * These forward to private binders, so callers outside this class reach them without the
         * binders themselves being widened.
         */
        internal fun onMediaMetaDataChanged(fragment: PlaybackFragment, metaData: MediaMetaData?) =
            fragment.bindMediaMetaData(metaData)

        internal fun onLiveStateChanged(fragment: PlaybackFragment, state: LiveState) =
            fragment.bindLiveState(state)

        internal fun onPreRollStuckOf(fragment: PlaybackFragment) = fragment.onPreRollStuck()

        internal fun onRowsChanged(fragment: PlaybackFragment, rows: List<Any>) = fragment.bindRows(rows)

        internal fun onWatchAlert(fragment: PlaybackFragment, alert: WatchAlerts.Alert) =
            fragment.showWatchAlert(alert)
    }
}
