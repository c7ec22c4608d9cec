/*
 * Extends the leanback transport control glue with subtitle, audio and video-quality buttons in
 * the secondary actions row, backed by an ExoTracksManager built on the same ExoPlayer. A player
 * listener calls refreshTrackSelectButtons whenever tracks change. That call applies the one-time
 * initial choices (subtitle on or off, then audio, then quality), rebuilds the secondary actions
 * adapter and sets the HD icon state. Button clicks hand a guided-step fragment to the Navigator.
 * The initial-choice fields are cleared after their first use, and subtitleTrack carries a saved
 * subtitle from rememberAndDisableSubtitle to reselectSubtitleTrack.
 */
package com.garrinix.android.leanbacktrackselector

import android.content.Context
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.media.PlaybackBaseControlGlue
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ControlButtonPresenterSelector
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.PlaybackTransportRowPresenter
import androidx.leanback.widget.RowPresenter
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.leanback.LeanbackPlayerAdapter
import com.garrinix.android.leanbacktrackselector.subtitle.SubtitleTrackSelectionFragment
import timber.log.Timber

@Suppress("TooManyFunctions")
open class PlaybackGlue(
    context: Context,
    leanbackPlayerAdapter: LeanbackPlayerAdapter,
    exoPlayer: ExoPlayer,
    private var isSubtitleEnableWhenInitializing: Boolean?,
    private var initialSubtitleTrack: ExoTrack?,
    private var initialAudioTrack: ExoTrack?,
    private var initialQualityTrack: ExoTrack?
) : PlaybackTransportControlGlue<LeanbackPlayerAdapter>(context, leanbackPlayerAdapter) {

    /**
     * Receives the selection fragments from the click handlers; while it is null, the three track
     * buttons open nothing and only the base click handling runs.
     */
    var navigator: Navigator? = null

    /**
     * True when the player accepts track selection parameters; decided once, when the glue is built.
     */
    val supportsTrackSelection = exoPlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)

    /**
     * Filled only by rememberAndDisableSubtitle and cleared by every selectTrack call, so a saved
     * subtitle survives only until the next selection.
     */
    private var subtitleTrack: ExoTrack? = null
    private val trackManager = ExoTracksManager(exoPlayer)

    /**
     * The audio button needs at least two tracks to offer a choice, while the subtitle and quality
     * buttons appear with one; each flag is recomputed from the manager's current lists on every
     * read.
     */
    private val shouldShowAudioAction: Boolean get() = trackManager.audioTracks.size > 1
    private val shouldShowHighQualityAction: Boolean get() = trackManager.videoTracks.isNotEmpty()
    private val shouldShowSubtitleAction: Boolean get() = trackManager.subtitleTracks.isNotEmpty()

    /**
     * Built on first use with the glue's context; index 0 is the leanback off state.
     */
    private val closedCaptioningAction by lazy {
        PlaybackControlsRow.ClosedCaptioningAction(context).apply { setIndex(0) }
    }
    private val multiAudioAction by lazy {
        MultiAudioAction(context)
    }
    /**
     * Starts at index 1, the HD state, until updateHighQualityActionIndex or toggleHdIconIndex
     * sets it from the playing track.
     */
    private val highQualityAction by lazy {
        PlaybackControlsRow.HighQualityAction(context).apply { setIndex(1) }
    }

    /**
     * Each track change, such as a new selection being applied, triggers the full button refresh;
     * the listener is registered once in init.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)
            refreshTrackSelectButtons()
        }
    }

    init {
        exoPlayer.addListener(playerListener)
    }

    // Applies the initial subtitle choice once, otherwise mirrors the current subtitle state
    fun syncClosedCaptioningAction() {
        // A non-null flag means the first sync after construction. True selects the given initial
        // subtitle, or else the first listed one; false turns subtitles off. Either way the flag
        // is cleared and the method returns before the index sync below, so this branch runs at
        // most once.
        isSubtitleEnableWhenInitializing?.let { isEnable ->
            when {
                isEnable -> {
                    selectTrack(initialSubtitleTrack ?: trackManager.subtitleTracks.firstOrNull())
                    initialSubtitleTrack = null
                }
                else -> disableSubtitle()
            }
            isSubtitleEnableWhenInitializing = null
            return
        }
        // On later syncs the button only mirrors state: index 1 while a subtitle is active, 0
        // while text is disabled.
        val isSubtitleEnabled = trackManager.isSubtitleDisabled().not()
        val action = closedCaptioningAction
        if (action is PlaybackControlsRow.MultiAction) {
            action.setIndex(if (isSubtitleEnabled) 1 else 0)
        }
    }

    fun refreshTrackSelectButtons() {
        Timber.d(
            "refreshTrackSelectButtons() shouldShowAudioAction:[%s], shouldShowSubtitleAction:[%s]",
            shouldShowAudioAction,
            shouldShowSubtitleAction
        )
        // Runs first so the one-time initial subtitle choice is applied before the buttons are
        // rebuilt.
        syncClosedCaptioningAction()
        // When no button qualifies, the current row is left as it is and the pending initial audio
        // and quality tracks are not applied yet.
        if (shouldShowAudioAction || shouldShowSubtitleAction || shouldShowHighQualityAction) {
            refreshSecondaryActions()
        }
        updateHighQualityActionIndex()
    }

    // HD icon is shown when any selected video track is taller than 720
    private fun updateHighQualityActionIndex() {
        // Example: selected heights [1080] give index 1, while [720] or no selected track give 0.
        val selectedTracks = trackManager.videoTracks
            .filter(ExoTrack::isSelectedTrack)
        if (selectedTracks.isEmpty()) {
            highQualityAction.setIndex(0)
        } else {
            when {
                selectedTracks.all { it.height <= 720 } -> highQualityAction.setIndex(0)
                else -> highQualityAction.setIndex(1)
            }
        }
    }

    /**
     * Fills the description area with the glue's title and subtitle, and makes the glue the key
     * listener of each bound row view holder, removing it on unbind.
     */
    override fun onCreateRowPresenter(): PlaybackRowPresenter {
        val detailsPresenter: AbstractDetailsDescriptionPresenter = object : AbstractDetailsDescriptionPresenter() {
            override fun onBindDescription(viewHolder: AbstractDetailsDescriptionPresenter.ViewHolder, obj: Any) {
                // The bound item must be a PlaybackBaseControlGlue, otherwise the cast throws
                // ClassCastException.
                val glue = obj as PlaybackBaseControlGlue<*>
                viewHolder.title.text = glue.title
                viewHolder.subtitle.text = glue.subtitle
            }
        }
        return object : PlaybackTransportRowPresenter() {

            override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
                super.onBindRowViewHolder(vh, item)
                vh.setOnKeyListener(this@PlaybackGlue)
            }

            override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
                super.onUnbindRowViewHolder(vh)
                vh.setOnKeyListener(null)
            }
        }.apply {
            setDescriptionPresenter(detailsPresenter)
        }
    }

    /**
     * Null is ignored, which lets callers pass the pending initial tracks without checking them.
     * Any selection also drops the saved subtitle, so a later reselectSubtitleTrack does nothing.
     */
    fun selectTrack(exoTrack: ExoTrack?) {
        if (exoTrack == null) return
        Timber.d("selectTrack(), track=%s", exoTrack)
        trackManager.setSelectedTrack(exoTrack)
        subtitleTrack = null
    }

    /**
     * The order of the adds sets the button order: subtitles, audio, quality. Each one is skipped
     * when its track list does not qualify.
     */
    override fun onCreateSecondaryActions(secondaryActionsAdapter: ArrayObjectAdapter) {
        super.onCreateSecondaryActions(secondaryActionsAdapter)
        Timber.d("onCreateSecondaryActions() called with: secondaryActionsAdapter = [$secondaryActionsAdapter]")
        if (shouldShowSubtitleAction) secondaryActionsAdapter.add(closedCaptioningAction)
        if (shouldShowAudioAction) secondaryActionsAdapter.add(multiAudioAction)
        if (shouldShowHighQualityAction) secondaryActionsAdapter.add(highQualityAction)
    }

    fun selectTrackOfType(trackType: Int) = trackManager.selectTrackType(trackType)

    /**
     * Example: a height of 1080 or 720 gives the HD state (index 1), and 480 gives 0. A null
     * format leaves the icon unchanged.
     */
    fun toggleHdIconIndex(videoFormat: Format?) {
        Timber.d("toggleHdIconIndex() called with: videoFormat = [$videoFormat]")
        videoFormat?.height?.let { actualHeight ->
            if (actualHeight >= 720) {
                highQualityAction.setIndex(1)
            } else {
                highQualityAction.setIndex(0)
            }
        }
    }

    /**
     * The clicked action is compared with equals against the three lazily built actions; any other
     * action gets only the base handling.
     */
    override fun onActionClicked(action: Action) {
        super.onActionClicked(action)
        when (action) {
            closedCaptioningAction -> onClosedCaptionClicked()
            highQualityAction -> onHighQualityActionClicked()
            multiAudioAction -> onMultiAudioActionClicked()
        }
    }

    /**
     * Restores the subtitle saved by rememberAndDisableSubtitle; if none was saved,
     * selectTrack(null) does nothing.
     */
    fun reselectSubtitleTrack() = selectTrack(subtitleTrack)

    /**
     * Drops every pending initial choice, so later track changes no longer apply them.
     */
    fun clearInitialTracks() {
        isSubtitleEnableWhenInitializing = null
        initialSubtitleTrack = null
        initialAudioTrack = null
        initialQualityTrack = null
    }

    /**
     * The track change itself is left to clearTrackSelection. The button is then set to off only
     * when it is not off already.
     */
    fun disableSubtitle() {
        Timber.d("disableSubtitle() called")
        subtitleTrack = null
        trackManager.clearTrackSelection()
        (closedCaptioningAction as? PlaybackControlsRow.MultiAction)?.let { action ->
            if (action.index != 0) {
                action.setIndex(0)
            }
        }
    }

    /**
     * Saves the active subtitle before turning it off, so reselectSubtitleTrack can bring it back.
     * When text is already off, nothing is saved and a later reselect does nothing.
     */
    fun rememberAndDisableSubtitle() {
        if (trackManager.isSubtitleDisabled()) {
            subtitleTrack = null
        } else {
            subtitleTrack = trackManager.selectedSubtitleTrack
            trackManager.clearTrackSelection()
            if (closedCaptioningAction.index != 0) {
                closedCaptioningAction.setIndex(0)
            }
        }
    }

    /**
     * Null when there is no controls row yet, or when its adapter is not an ArrayObjectAdapter.
     */
    private val secondaryActionsAdapter get() = controlsRow?.secondaryActionsAdapter as? ArrayObjectAdapter

    fun hasSingleSubtitleTrack() = trackManager.subtitleTracks.size == 1

    /**
     * indexOf gives -1 for an absent action, so only a present action is removed; a null adapter
     * does nothing.
     */
    private fun removeAction(action: PlaybackControlsRow.MultiAction, adapter: ArrayObjectAdapter?) {
        adapter?.indexOf(action)?.let {
            if (it >= 0) {
                adapter.removeItems(it, 1)
            }
        }
    }

    /**
     * Hands the subtitle list and the current disabled state to a new selection fragment.
     */
    open fun onClosedCaptionClicked() {
        val subtitleTracks = trackManager.subtitleTracks
        Timber.d("onClosedCaptionClicked() called, subtitleTracks:[%s]", subtitleTracks)
        navigator?.navigateTo(
            SubtitleTrackSelectionFragment.newInstance(
                subtitleTracks = subtitleTracks,
                isSubtitleDisabled = trackManager.isSubtitleDisabled()
            )
        )
    }

    open fun onHighQualityActionClicked() {
        val videoTracks = trackManager.videoTracks
        Timber.d("onHighQualityActionClicked() with %s videoTracks", videoTracks.size)
        navigator?.navigateTo(VideoTrackSelectionFragment.newInstance(videoTracks))
    }

    open fun onMultiAudioActionClicked() {
        val audioTracks = trackManager.audioTracks
        navigator?.navigateTo(AudioTrackSelectionFragment.newInstance(audioTracks))
    }

    /**
     * Applies the pending initial audio and quality tracks once. It then builds a fresh adapter
     * through onCreateSecondaryActions and passes the row back to super.setControlsRow so the view
     * shows the new button set. Without a controls row, only the initial tracks are applied.
     */
    fun refreshSecondaryActions() {
        Timber.d("refreshSecondaryActions()")
        selectTrack(initialAudioTrack)
        initialAudioTrack = null
        selectTrack(initialQualityTrack)
        initialQualityTrack = null
        if (controlsRow != null) {
            val secondaryActionsAdapter = ArrayObjectAdapter(ControlButtonPresenterSelector())
            onCreateSecondaryActions(secondaryActionsAdapter)
            controlsRow!!.secondaryActionsAdapter = secondaryActionsAdapter
            super.setControlsRow(controlsRow!!)
        }
    }

    /**
     * Implemented by the host to display the track selection fragments.
     */
    interface Navigator {
        fun navigateTo(fragment: GuidedStepSupportFragment)
    }
}
