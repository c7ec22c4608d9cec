/*
 * Lists the tracks of one type as a leanback guided step and reports the user's choice to the
 * hosting activity. onCreateActions reads the parceled tracks from the arguments. It may put an
 * auto row first, then adds one checkable row per track, then an optional disable row, then any
 * rows a subclass adds. The auto, track and disable rows share the default check set, so they act
 * as one radio group. A click is passed on if the activity implements TrackSelectionListener, and
 * then the screen closes through back handling.
 */
package com.garrinix.android.leanbacktrackselector

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.media3.common.C

abstract class BaseTrackSelectionFragment : GuidedStepSupportFragment() {

    companion object {
        const val ARG_TRACKS = "arg_tracks"
        const val ARG_IS_TRACK_DISABLED = "arg_is_track_disabled"
        /**
         * Track rows get no id from their builder, so clicks on them fall to the else branch of
         * onGuidedActionClicked.
         */
        const val DISABLE_ACTION_ID = 101L
        const val AUTO_SELECT_ACTION_ID = 102L
    }

    override fun onProvideTheme() = R.style.AppTheme_TrackSelection

    /** Whether a "disable" row is listed after the tracks. */
    open fun isDisableAllowed(): Boolean = isDisableOptionAllowed

    /** Whether an "auto" row is listed above the tracks. */
    open fun isAutoSelectAllowed(): Boolean = isMultiSelect()

    /**
     * Null by default, in which case clicking the disable or auto row throws once a listener is
     * present. Subclasses offering those rows must return their track type.
     */
    open fun getRendererType(): Int? = null

    /**
     * True when the player may play several tracks of this type at once (adaptive video), which
     * is what the auto row stands for.
     */
    open fun isMultiSelect(): Boolean = false

    /** True when the type may be left with no track at all. */
    open val allowsNoSelection: Boolean
        get() = false

    open val isDisableOptionAllowed: Boolean
        get() = allowsNoSelection

    /**
     * Called after the track rows (and the disable row) are added, for subclasses that list more
     * rows below them.
     */
    open fun addActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    }

    /**
     * Called when the disable row is clicked, before the listener is told.
     */
    open fun disableSubtitle() {
    }

    open fun loadActionsStylist(): GuidedActionsStylist =
        CustomSelectableGuidedActionStylist()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearBackgrounds()
    }

    /**
     * Lookups that find nothing are skipped, so the backgrounds are cleared only where these
     * leanback views exist.
     */
    private fun clearBackgrounds() {
        view?.apply {
            findViewById<View>(androidx.leanback.R.id.action_fragment_root)?.setBackgroundColor(Color.TRANSPARENT)
            findViewById<View>(androidx.leanback.R.id.guidance_container)?.setBackgroundColor(Color.TRANSPARENT)
            findViewById<View>(androidx.leanback.R.id.guidedactions_list)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist =
        loadActionsStylist()

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        super.onCreateActions(actions, savedInstanceState)

        // Null when no tracks were passed. Then no track rows are built, but the auto and disable
        // rows may still be added.
        val orderedTracks: ArrayList<ExoTrack>? = arguments?.getParcelableArrayList(ARG_TRACKS)

        // With more than one selected track, the auto row is checked instead of any track. For
        // example, selected flags [true, false, true] give a count of 2 > 1, so auto is checked
        // and every track row is unchecked.
        val hasCheckForAutoSelection = orderedTracks?.hasMultipleSelectedTracks() ?: false

        if (isAutoSelectAllowed()) {
            addAutoSelectAction(actions, hasCheckForAutoSelection)
        }

        // Descending on !isSelected puts unselected tracks first, and the stable sort keeps their
        // order. For example, [A selected, B, C] becomes [B, C, A].
        orderedTracks?.sortedByDescending {
            !it.isSelected
        }?.map<ExoTrack, DataGuidedAction<ExoTrack>> { track ->
            DataGuidedAction.Factory.Builder<ExoTrack>(requireContext())
                .title(trackLabel(track))
                .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
                .checked(!hasCheckForAutoSelection && track.isSelected)
                .setDataValue(track)
                .build()
        }?.let { actions.addAll(it) }

        if (isDisableAllowed()) {
            val disableAction = GuidedAction.Builder(requireContext())
                .id(DISABLE_ACTION_ID)
                .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
                .checked(isTrackDisabled())
                .title(R.string.disable)
                .build()
            actions.add(disableAction)
        }
        // Runs last so that subclass rows appear below the disable row.
        addActions(actions, savedInstanceState)
    }

    /**
     * Audio prefers the label and falls back to language, while other non-video types do the
     * reverse. Video shows the height, so 720 gives "720p". The result may be null when both texts
     * are null.
     */
    fun trackLabel(exoTrack: ExoTrack) = when (exoTrack.rendererType) {
        C.TRACK_TYPE_AUDIO -> exoTrack.label ?: exoTrack.language
        C.TRACK_TYPE_VIDEO -> "${exoTrack.height}p"
        else -> exoTrack.language ?: exoTrack.label
    }

    /**
     * False for an empty list or a single selected track.
     */
    fun List<ExoTrack>.hasMultipleSelectedTracks(): Boolean =
        filter { it.isSelected }.size > 1

    fun addAutoSelectAction(
        actions: MutableList<GuidedAction>,
        isAutoSelection: Boolean
    ) {
        val selectionAction = GuidedAction.Builder(requireContext())
            .id(AUTO_SELECT_ACTION_ID)
            .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
            .checked(isAutoSelection)
            .title(R.string.exo_track_selection_auto)
            .build()
        // Inserted at index 0 so the auto row stays first whatever is already in the list.
        actions.add(0, selectionAction)
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    fun isTrackDisabled() =
        arguments?.getBoolean(ARG_IS_TRACK_DISABLED) ?: false

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)

        when (action.id) {
            DISABLE_ACTION_ID -> {
                disableSubtitle()
                // The argument is evaluated only when a listener exists, so a missing renderer
                // type throws only in that case.
                getTrackSelectionListener()?.onTrackTypeDisabled(
                    getRendererType()
                        ?: throw IllegalArgumentException("" +
                                " type must be specified in order " +
                                "to disable a renderer"
                        )
                )
            }

            // The auto row reports the whole type as enabled rather than naming a single track.
            AUTO_SELECT_ACTION_ID -> {
                getTrackSelectionListener()?.onTrackTypeEnabled(
                    getRendererType()
                        ?: throw IllegalArgumentException(
                            "" +
                                    " type must be specified in order " +
                                    "to disable a renderer"
                        )
                )
            }

            else -> {
                (action as? DataGuidedAction<*>)?.let { dataAction ->
                    getTrackSelectionListener()?.onTrackSelected(dataAction.data as ExoTrack?)
                }
            }
        }

        // Closes the screen after every click, including clicks on subclass rows and clicks that
        // no listener received.
        activity?.onBackPressed()
    }

    /**
     * Null unless the host activity implements the interface. Clicks then go unreported, but the
     * screen still closes.
     */
    fun getTrackSelectionListener(): TrackSelectionListener? =
        (activity as? TrackSelectionListener)
}
