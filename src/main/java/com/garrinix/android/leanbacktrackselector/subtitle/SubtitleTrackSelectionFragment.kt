/*
 * Builds a Leanback guided-step screen for choosing a subtitle track and restyling captions. The
 * base fragment supplies the track actions for the text renderer. This class appends three
 * single-choice groups (text color, text scale, background), each behind a divider and a disabled
 * header, and then a close action. Each group's checked item comes from the hosting activity's
 * current caption style. Style clicks go to the activity only when it implements
 * SubtitleSelectionListener. Opening the view reports a custom style, and the close action reports
 * the default style and then goes back.
 */
package com.garrinix.android.leanbacktrackselector.subtitle

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.media3.common.C
import com.garrinix.android.leanbacktrackselector.BaseTrackSelectionFragment
import com.garrinix.android.leanbacktrackselector.DataGuidedAction
import com.garrinix.android.leanbacktrackselector.ExoTrack
import com.garrinix.android.leanbacktrackselector.GuidedActionsStylistWithDivider
import com.garrinix.android.leanbacktrackselector.R

class SubtitleTrackSelectionFragment : BaseTrackSelectionFragment() {

    override fun getRendererType(): Int {
        return C.TRACK_TYPE_TEXT
    }

    override fun isMultiSelect(): Boolean {
        return false
    }

    override val isDisableOptionAllowed: Boolean
        get() = true

    /**
     * Order matters: the base track actions come first, then each divider and its group, with
     * close last. Each group's checked option is read from the listener at build time.
     */
    override fun addActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.addActions(actions, savedInstanceState)
        actions.add(GuidedActionsStylistWithDivider.createDividerAction(requireContext()))
        actions.addAll(buildTextColorActions(getSelectedTextColorId()))
        actions.add(GuidedActionsStylistWithDivider.createDividerAction(requireContext()))
        actions.addAll(buildTextScaleActions(getSelectedTextScaleId()))
        actions.add(GuidedActionsStylistWithDivider.createDividerAction(requireContext()))
        actions.addAll(buildBackgroundActions(getSelectedBackgroundId()))
        actions.add(buildCloseAction())

    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // When the host activity isn't a listener, every click, including style and close clicks,
        // goes to the base handling, so style choices have no effect.
        val subtitleSelectionListener = selectionListener ?: run {
            super.onGuidedActionClicked(action)
            return
        }
        when {
            // Branches match on check set, so headers, which are built without one, fall through
            // to the base class. A payload that isn't an Int becomes a null color.
            action.checkSetId == TEXT_COLOR_TYPE -> {
                @Suppress("DEPRECATION")
                subtitleSelectionListener.onTextColorChanged((action as? DataGuidedAction<*>)?.data as? Int)
            }

            // A payload that isn't a Float falls back to 1f, the 100% option.
            action.checkSetId == TEXT_SCALE_TYPE -> {
                @Suppress("DEPRECATION")
                subtitleSelectionListener.onTextScaleChanged((action as? DataGuidedAction<*>)?.data as? Float ?: 1f)
            }

            action.checkSetId == BACKGROUND_TYPE -> {
                @Suppress("DEPRECATION")
                subtitleSelectionListener.onWindowColorChanged((action as? DataGuidedAction<*>)?.data as? Int)
            }

            // Close is matched by id rather than check set. The listener resets to the default
            // style before the activity handles back.
            action.id == CLOSE_ID -> {
                subtitleSelectionListener.onDefaultStyleSelected()
                @Suppress("DEPRECATION")
                activity?.onBackPressed()
            }

            else -> super.onGuidedActionClicked(action)
        }
    }

    /**
     * The listener is told before the base class handles the disable.
     */
    override fun disableSubtitle() {
        selectionListener?.onSubtitleDisabled()
        super.disableSubtitle()
    }

    /**
     * Disabled so it can't be chosen, but focusable so focus can still land on it. Every group's
     * header shares HEADER_ID.
     */
    fun buildHeaderAction(title: String): GuidedAction {
        return GuidedAction.Builder(requireContext())
            .id(HEADER_ID)
            .title(title)
            .enabled(false)
            .focusable(true)
            .build()
    }

    /**
     * Only the option whose id equals checkId is checked. An id from another group leaves none
     * checked. The Float payload is what onTextScaleChanged receives.
     */
    fun buildTextScaleActions(checkId: Long = TEXT_SCALE_100_ID): List<GuidedAction> {
        return listOf(
            buildHeaderAction(getString(R.string.subtitle_text_scale)),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .title(getString(R.string.subtitle_text_scale_100))
                .checkSetId(TEXT_SCALE_TYPE)
                .id(TEXT_SCALE_100_ID)
                .data(1f)
                .checked(checkId == TEXT_SCALE_100_ID)
                .build(),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .title(getString(R.string.subtitle_text_scale_150))
                .checkSetId(TEXT_SCALE_TYPE)
                .id(TEXT_SCALE_150_ID)
                .data(1.5f)
                .checked(checkId == TEXT_SCALE_150_ID)
                .build(),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .title(getString(R.string.subtitle_text_scale_200))
                .checkSetId(TEXT_SCALE_TYPE)
                .id(TEXT_SCALE_200_ID)
                .data(2f)
                .checked(checkId == TEXT_SCALE_200_ID)
                .build(),
        )
    }

    /**
     * Payloads are ARGB ints from android.graphics.Color, passed unchanged to onTextColorChanged.
     */
    fun buildTextColorActions(checkId: Long = TEXT_COLOR_WHITE_ID): List<GuidedAction> {
        return listOf(
            buildHeaderAction(getString(R.string.subtitle_text_color)),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .checkSetId(TEXT_COLOR_TYPE)
                .id(TEXT_COLOR_WHITE_ID)
                .title(getString(R.string.subtitle_text_color_white))
                .checked(checkId == TEXT_COLOR_WHITE_ID)
                .data(Color.WHITE)
                .build(),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .checkSetId(TEXT_COLOR_TYPE)
                .id(TEXT_COLOR_YELLOW_ID)
                .title(getString(R.string.subtitle_text_color_yellow))
                .checked(checkId == TEXT_COLOR_YELLOW_ID)
                .data(Color.YELLOW)
                .build(),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .checkSetId(TEXT_COLOR_TYPE)
                .id(TEXT_COLOR_BLACK_ID)
                .title(getString(R.string.subtitle_text_color_black))
                .checked(checkId == TEXT_COLOR_BLACK_ID)
                .data(Color.BLACK)
                .build(),
        )
    }

    /**
     * Only two options exist, so any current background other than transparent shows black as
     * checked.
     */
    fun buildBackgroundActions(checkId: Long = BACKGROUND_BLACK_ID): List<GuidedAction> {
        return listOf(
            buildHeaderAction(getString(R.string.subtitle_background)),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .checkSetId(BACKGROUND_TYPE)
                .id(BACKGROUND_BLACK_ID)
                .title(getString(R.string.subtitle_background_black))
                .checked(checkId == BACKGROUND_BLACK_ID)
                .data(Color.BLACK)
                .build(),
            DataGuidedAction.Factory.Builder<Any>(requireContext())
                .checkSetId(BACKGROUND_TYPE)
                .id(BACKGROUND_TRANSPARENT_ID)
                .title(getString(R.string.subtitle_background_transparent))
                .checked(checkId == BACKGROUND_TRANSPARENT_ID)
                .data(Color.TRANSPARENT)
                .build()
        )
    }

    /**
     * Carries only an id, and onGuidedActionClicked recognises it by CLOSE_ID.
     */
    fun buildCloseAction(): GuidedAction {
        return GuidedAction.Builder(requireContext())
            .id(CLOSE_ID).build()
    }

    override fun loadActionsStylist(): GuidedActionsStylist {
        return SubtitleActionsStylist()
    }

    /**
     * Uses exact float equality. For example, 1.25f, or no listener (null), both map to the 100%
     * option.
     */
    fun getSelectedTextScaleId(): Long {
        val textScale = selectionListener?.textScale
        return when (textScale) {
            1f -> TEXT_SCALE_100_ID
            1.5f -> TEXT_SCALE_150_ID
            2f -> TEXT_SCALE_200_ID
            else -> TEXT_SCALE_100_ID
        }
    }

    /**
     * Reads the caption style's foreground color. Any color outside the three options, such as
     * red, or a missing style, falls back to white.
     */
    fun getSelectedTextColorId(): Long {
        val windowColor = selectionListener?.captionStyle?.foregroundColor
        return when (windowColor) {
            Color.WHITE -> TEXT_COLOR_WHITE_ID
            Color.YELLOW -> TEXT_COLOR_YELLOW_ID
            Color.BLACK -> TEXT_COLOR_BLACK_ID
            else -> TEXT_COLOR_WHITE_ID
        }
    }

    /**
     * Only an exact Color.TRANSPARENT selects transparent. Any other value, or a null listener or
     * style, selects black.
     */
    fun getSelectedBackgroundId(): Long {
        return if (selectionListener?.captionStyle?.backgroundColor == Color.TRANSPARENT) {
            BACKGROUND_TRANSPARENT_ID
        } else BACKGROUND_BLACK_ID
    }

    /**
     * Recomputed on each access. It is null while detached, or when the activity doesn't implement
     * the interface.
     */
    val selectionListener: SubtitleSelectionListener?
        get() = activity as? SubtitleSelectionListener

    /**
     * Runs after the base view setup, so the listener learns that a custom style is active once
     * the screen is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectionListener?.onCustomStyleSelected()
    }

    companion object {

        /**
         * Packs the tracks and the disabled flag into the arguments under fixed string keys.
         */
        fun newInstance(subtitleTracks: List<ExoTrack>, isSubtitleDisabled: Boolean): SubtitleTrackSelectionFragment{
            return SubtitleTrackSelectionFragment().apply {
                arguments = bundleOf(
                    "arg_tracks" to subtitleTracks,
                    "arg_is_track_disabled" to isSubtitleDisabled
                )
            }
        }

        const val HEADER_ID = 500L

        /**
         * Option ids append a digit to their group's check-set number (1001 → 10011..10013), so
         * ids stay distinct across groups and from HEADER_ID and CLOSE_ID.
         */
        const val TEXT_COLOR_TYPE = 1001
        const val TEXT_COLOR_WHITE_ID = 10011L
        const val TEXT_COLOR_YELLOW_ID = 10012L
        const val TEXT_COLOR_BLACK_ID = 10013L

        const val TEXT_SCALE_TYPE = 1002
        const val TEXT_SCALE_100_ID = 10021L
        const val TEXT_SCALE_150_ID = 10022L
        const val TEXT_SCALE_200_ID = 10023L

        const val BACKGROUND_TYPE = 1003
        const val BACKGROUND_BLACK_ID = 10031L
        const val BACKGROUND_TRANSPARENT_ID = 10032L

        const val CLOSE_ID = 1004L

    }
}
