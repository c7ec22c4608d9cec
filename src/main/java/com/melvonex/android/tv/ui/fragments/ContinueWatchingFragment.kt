/*
 * The guided step is built through newInstance, whose arguments later supply the guidance title,
 * the resume position and the poster metadata. Guidance shows the name, a fixed description and
 * the launcher icon, which loadPoster replaces with the first album art once the view exists. Two
 * actions are offered, continue and then start over. A click first finishes the guided steps and
 * then reports the choice to the host, which onAttach captures as the listener.
 */
package com.melvonex.android.tv.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.applyHeaderBackground
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.imageloading.loadImage
import java.util.concurrent.TimeUnit

/**
 * This is a fragment for showing dialog of 'continue' and 'start over' for items which
 * user has started playing earlier and hasn't completed.
 */
open class ContinueWatchingFragment : GuidedStepSupportFragment() {

    companion object {
        const val ARG_MOVIE_NAME = "arg_movie_name"
        const val ARG_LAST_WATCH_POSITION = "arg_last_watch_position"
        const val ARG_MEDIA_META_DATA = "arg_media_meta_data"

        /**
         * Matched in onGuidedActionClicked to tell the two actions apart.
         */
        const val ACTION_CONTINUE_ID = 11L
        const val ACTION_START_OVER_ID = 12L

        /**
         * The metadata is read back with getParcelable, so it travels in the bundle as a
         * Parcelable.
         */
        fun newInstance(
            movieName: String,
            lastWatchPosition: Long,
            mediaMetaData: MediaMetaData
        ): ContinueWatchingFragment {
            return ContinueWatchingFragment().apply {
                arguments = bundleOf(
                    ARG_MOVIE_NAME to movieName,
                    ARG_LAST_WATCH_POSITION to lastWatchPosition,
                    ARG_MEDIA_META_DATA to mediaMetaData
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderBackground()
        // The typed getParcelable(String) overload is deprecated from API 33, hence the
        // suppression.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<MediaMetaData>(ARG_MEDIA_META_DATA)?.let { loadPoster(it) }
    }

    private fun loadPoster(metaData: MediaMetaData) {
        // A missing or empty URL list skips loading and keeps the launcher icon set in
        // onCreateGuidance.
        val imageUrl = metaData.mediaAlbumArtUrls?.firstOrNull()
        imageUrl ?: return
        val imageView = guidanceStylist.iconView
        imageView?.loadImage(imageUrl)
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        addContinueAction(actions)
        addStartOverAction(actions)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        finishGuidedStepSupportFragments()
        // An action with any other id still closes the guided steps but notifies nobody.
        when (action.id) {
            ACTION_START_OVER_ID -> clickListener?.onStartOverClicked()
            ACTION_CONTINUE_ID -> clickListener?.onContinueClicked()
        }
    }

    private fun addStartOverAction(actions: MutableList<GuidedAction>) {
        val startOver = GuidedAction.Builder(context)
            .title(R.string.start_over)
            .id(ACTION_START_OVER_ID)
            .build()
        actions.add(startOver)
    }

    private fun addContinueAction(actions: MutableList<GuidedAction>) {
        // The position is treated as seconds: 45 gives the seconds label with 45, while 150 gives
        // the minutes label with 2, since toMinutes truncates. An absent key reads as 0, and
        // absent arguments add no continue action at all.
        arguments?.getLong(ARG_LAST_WATCH_POSITION)?.let { lastWatchPosition ->
            GuidedAction.Builder(context)
                .title(
                    if (lastWatchPosition < 60) getString(R.string.from_seconds_token, lastWatchPosition)
                    else getString(R.string.from_minutes_token, TimeUnit.SECONDS.toMinutes(lastWatchPosition))
                )
                .id(ACTION_CONTINUE_ID)
                .build()
        }?.let { continueAction ->
            actions.add(continueAction)
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = arguments?.getString(ARG_MOVIE_NAME).orEmpty()
        val desc = getString(R.string.watched_movie)
        val icon = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher)
        return GuidanceStylist.Guidance(title, desc, "", icon)
    }

    /**
     * Stays null when the host does not implement the interface, and then clicks only close the
     * steps.
     */
    var clickListener: OnContinueWatchingClickedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        clickListener = context as? OnContinueWatchingClickedListener
    }


    interface OnContinueWatchingClickedListener {
        fun onStartOverClicked()

        fun onContinueClicked()
    }
}
