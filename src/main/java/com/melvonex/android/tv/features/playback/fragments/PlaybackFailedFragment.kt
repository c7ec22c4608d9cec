/*
 * Shows a leanback guided step screen after playback fails, with the movie name, error message and
 * first thumbnail, and offers Exit and Try again. newInstance stores the two callbacks in static
 * companion properties. Each instance notes in onCreate which pair is current, so that onDestroy
 * clears the statics only if no newer instance has replaced them. Choosing an action runs its
 * callback and then closes all guided step fragments.
 */
package com.melvonex.android.tv.features.playback.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.applyHeaderBackground
import com.melvonex.android.tv.databinding.LbGuidanceBinding
import com.melvonex.imageloading.loadImage
import timber.log.Timber

open class PlaybackFailedFragment : GuidedStepSupportFragment() {
    private val viewBinding by viewBinding(LbGuidanceBinding::bind, R.id.content_fragment)
    /**
     * A snapshot of the static listeners taken in onCreate. onDestroy compares it by identity to
     * tell whether a later newInstance call has overwritten them.
     */
    private var ownRetryListener: (() -> Unit)? = null
    private var ownExitListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ownRetryListener = onRetryClickedListener
        ownExitListener = onExitClickedListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the recreated fragment still needs the static callbacks, so
        // they are kept. Otherwise they are cleared only if they are still this instance's own, so
        // destroying an older screen never drops a newer one's callbacks.
        if (activity?.isChangingConfigurations != true) {
            if (onRetryClickedListener === ownRetryListener) onRetryClickedListener = null
            if (onExitClickedListener === ownExitListener) onExitClickedListener = null
        }
        ownRetryListener = null
        ownExitListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderBackground()
        // Only the first thumbnail is used. A missing or empty list passes null to loadImage.
        viewBinding.icon.loadImage(arguments?.getStringArrayList(movieThumbArgKey)?.firstOrNull())
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // Exit is added first and marked checked. Its id is matched in onGuidedActionClicked.
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.exit)
                .id(exitActionId)
                .checked(true)
                .build(),
        )
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.try_again)
                .id(tryAgainActionId)
                .build(),
        )
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // The title and description come from the arguments. The breadcrumb is empty, and the
        // launcher icon is shown.
        return GuidanceStylist.Guidance(
            arguments?.getString(movieNameArgKey),
            arguments?.getString(errorMessageArgKey),
            "",
            ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_launcher),
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        Timber.d("onGuidedActionClicked(), action:[%s]", action)
        when (action.id) {
            exitActionId -> onExitClickedListener?.invoke()
            tryAgainActionId -> onRetryClickedListener?.invoke()
        }
        // This runs for any clicked action, including unmatched ids, so the guided steps close
        // whether or not a callback fired.
        finishGuidedStepSupportFragments()
    }

    companion object {
        const val movieNameArgKey = "arg_movie_name"
        const val movieThumbArgKey = "arg_movie_thumb"
        const val errorMessageArgKey = "arg_error_message"
        const val tryAgainActionId = 11L
        const val exitActionId = 12L

        /**
         * These are static, so they outlive a single fragment and are shared by all instances.
         * newInstance overwrites them, and onDestroy may null them.
         */
        var onRetryClickedListener: (() -> Unit)? = null
        var onExitClickedListener: (() -> Unit)? = null

        /**
         * @param onRetryClickedListener is set statically on companion
         */
        fun newInstance(
            movieName: String,
            movieThumbnails: List<String>?,
            errorMessage: String,
            onRetryClickedListener: () -> Unit,
            onExitClickedListener: () -> Unit,
        ): PlaybackFailedFragment {
            val instance = PlaybackFailedFragment()
            this.onRetryClickedListener = onRetryClickedListener
            this.onExitClickedListener = onExitClickedListener
            val args = Bundle()
            args.putString(movieNameArgKey, movieName)
            // A null thumbnail list leaves the key absent, so onViewCreated loads null.
            movieThumbnails?.let {
                args.putStringArrayList(movieThumbArgKey, ArrayList(it))
            }
            args.putString(errorMessageArgKey, errorMessage)
            instance.arguments = args
            return instance
        }
    }
}
