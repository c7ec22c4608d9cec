/*
 * Shows a transparent guided step overlay when playback ends. It offers Next episode when the
 * arguments carry a next serial part, followed by Back to details and Start again. When a next
 * episode exists, a 10-second countdown rewrites that action's title every second and, on
 * finishing, clicks the first action. Clicks go to the host activity if it implements
 * OnPlaybackActionsClickedListeners, and then all guided step fragments close. The timer lives in
 * a static companion field and is cancelled in onDestroy.
 */
package com.melvonex.android.tv.features.playback.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.BundleCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.Movie
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PlaybackFinishedFragment : GuidedStepSupportFragment() {
    /**
     * Set in onAttach from the host context. When the host does not implement the interface it
     * stays null, and clicks only close the screen.
     */
    var listener: OnPlaybackActionsClickedListeners? = null

    interface OnPlaybackActionsClickedListeners {
        fun onNextEpisodeClicked()
        fun onBackToDetailsClicked()
        fun onStartAgainClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing these three backgrounds lets whatever lies beneath the fragment show through.
        clearBackgrounds()
        view.findViewById<View>(R.id.action_fragment)?.requestFocus()
    }

    private fun finishAfterAction() {
        finishGuidedStepSupportFragments()
    }

    private fun clearBackgrounds() {
        view?.findViewById<View>(R.id.action_fragment_root)?.setBackgroundColor(Color.TRANSPARENT)
        view?.findViewById<View>(R.id.guidance_container)?.setBackgroundColor(Color.TRANSPARENT)
        view?.findViewById<View>(R.id.guidedactions_list)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments. The parcelable is
        // null when newInstance received no next part.
        val nextSerialPart =
            BundleCompat.getParcelable(requireArguments(), nextSerialPartArgKey, Movie.NextSerialPart::class.java)
        if (nextSerialPart != null) {
            actions.add(
                GuidedAction.Builder(requireContext())
                    .title(getString(R.string.next_episode))
                    .description(nextSerialPart.title)
                    .id(nextEpisodeActionId)
                    .checked(true)
                    .build(),
            )
            // The countdown starts while the actions are still being built. Ticks read the
            // fragment's action list, so they only update once that list is set.
            startNextEpisodeTimer()
        }

        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.back_to_details)
                .id(backToDetailsActionId)
                .checked(nextSerialPart == null)
                .build(),
        )
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.start_again)
                .id(startAgainActionId)
                .build(),
        )
    }

    private fun startNextEpisodeTimer() {
        // Counts 10000 ms in 1000 ms ticks. The seconds figure truncates, so for example 4600 ms
        // left shows "(4)".
        nextEpisodeTimer = object :
            CountDownTimer(nextEpisodeCountdownMs, countdownIntervalMs) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Only the first action is touched, and only if it is the next episode action,
                    // so the countdown never renames Back to details.
                    actions.firstOrNull()?.let { action ->
                        action
                            .takeIf { it.id == nextEpisodeActionId }
                            ?.let {
                                action.title =
                                    getString(R.string.next_episode) + " (" + TimeUnit.MILLISECONDS.toSeconds(
                                        millisUntilFinished,
                                    ) + ")"
                                // Redraws just row 0 so the new title appears.
                                notifyActionChanged(0)
                            }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "In nextEpisodeCountDownTimer")
                }
            }

            override fun onFinish() {
                // The timer exists only when Next episode was added first, so finishing normally
                // clicks it and moves playback on automatically.
                actions.firstOrNull()?.let {
                    onGuidedActionClicked(it)
                }
            }
        }.also { it.start() }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        Timber.d("onGuidedActionClicked(), action:[%s]", action)

        when (action.id) {
            backToDetailsActionId -> listener?.onBackToDetailsClicked()

            startAgainActionId -> listener?.onStartAgainClicked()

            nextEpisodeActionId -> listener?.onNextEpisodeClicked()
        }
        // Closes the guided steps for every clicked id, including the timer's automatic click.
        finishAfterAction()
    }

    override fun onProvideTheme(): Int = R.style.AppTheme_TrackSelection

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null when the host is not a listener.
        listener = context as? OnPlaybackActionsClickedListeners
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks and keeps onFinish from clicking an action after the
        // fragment is destroyed.
        nextEpisodeTimer?.cancel()
        nextEpisodeTimer = null
    }

    companion object {
        const val movieNameArgKey = "arg_movie_name"
        const val movieThumbArgKey = "arg_movie_thumb"
        const val nextSerialPartArgKey = "arg_next_serial_part"
        const val startAgainActionId = 11L
        const val nextEpisodeActionId = 13L
        const val backToDetailsActionId = 12L
        private const val nextEpisodeCountdownMs: Long = 10000
        private const val countdownIntervalMs: Long = 1000
        /**
         * Static, so one reference is shared by all instances. Whichever instance is destroyed
         * cancels the timer it currently holds.
         */
        private var nextEpisodeTimer: CountDownTimer? = null
        fun newInstance(
            movieName: String,
            movieThumbnails: List<String>?,
            nextSerialPart: Movie.NextSerialPart?,
        ): PlaybackFinishedFragment {
            val instance = PlaybackFinishedFragment()
            val args = Bundle()
            args.putString(movieNameArgKey, movieName)
            // A null next part is stored as null, which onCreateActions reads as having no next
            // episode.
            args.putParcelable(nextSerialPartArgKey, nextSerialPart)
            // A null thumbnail list leaves the key absent.
            movieThumbnails?.let {
                args.putStringArrayList(movieThumbArgKey, ArrayList(it))
            }
            instance.arguments = args
            return instance
        }
    }
}
