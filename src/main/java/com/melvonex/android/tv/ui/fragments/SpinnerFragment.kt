/*
 * Shows and hides a single progress spinner as a fragment placed in a container the caller picks.
 * The TAG constant ties the companion's calls together: show, hide and isAlreadyAdded all look the
 * spinner up with findFragmentByTag. show adds a new spinner only when no fragment with that tag
 * exists, and hide removes whatever fragment has it. The fragment's view is a bare ProgressBar
 * built in code. Both transactions use commitAllowingStateLoss, so they are committed even after
 * state has been saved.
 */
package com.melvonex.android.tv.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.IdRes
import androidx.annotation.UiThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import timber.log.Timber

@StabilityInferred(parameters = 1)
class SpinnerFragment : Fragment () {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val progressBar = ProgressBar(container?.context)

        progressBar.id = View.generateViewId()
        // Layout params are set only for a FrameLayout parent; in any other container the
        // ProgressBar is not centred and keeps the default params its parent gives it.
        if (container is FrameLayout) {
            progressBar.layoutParams = FrameLayout.LayoutParams(
                SPINNER_WIDTH,
                SPINNER_HEIGHT,
                Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            )
        }
        return progressBar
    }

    companion object {
        const val TAG = "spinner_tag"

        const val INITIAL_STATE = 0

        const val SPINNER_WIDTH = 15
        const val SPINNER_HEIGHT = 15

        @UiThread
        fun show(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            // One spinner at a time: a second show while one is added does nothing.
            if (isAlreadyAdded(fragmentManager)) return
            Timber.d("show(), containerId:[%s]", containerId)
            fragmentManager.beginTransaction()
                .add(containerId, SpinnerFragment(), TAG)
                .commitAllowingStateLoss()
        }

        @UiThread
        fun hide(fragmentManager: FragmentManager) {
            // The spinner is found by TAG; if there is none, hide does nothing beyond logging.
            val spinnerFragment = fragmentManager.findFragmentByTag(TAG)
            Timber.d("hide(), progressFragment:[%s]", spinnerFragment)
            if (spinnerFragment != null) {
                fragmentManager.beginTransaction()
                    .remove(spinnerFragment)
                    .commitAllowingStateLoss()
            }
        }

        @UiThread
        fun isAlreadyAdded(fragmentManager: FragmentManager): Boolean {
            val spinnerFragment = fragmentManager.findFragmentByTag(TAG)
            val isAlreadyAdded = spinnerFragment != null
            Timber.d("isAlreadyAdded:[%s]", isAlreadyAdded)
            return isAlreadyAdded
        }
    }
}
