/*
 * Fragment extensions that put an error screen or a loading spinner into a container and route the
 * error screen's answer back to the calling fragment. showErrorFragment places an ErrorFragment,
 * and setErrorFragmentResultListener waits for its result under the "error_fragment_result" key.
 * That listener removes itself after one result, so it must be registered again before each new
 * error is shown. When no container id is passed, both show calls fall back to the host
 * LeanbackActivity's containerId. If neither exists, they do nothing.
 */
package com.melvonex.android.tv.features.loadstate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.extensions.stringResource
import com.melvonex.android.tv.R
import com.melvonex.android.tv.ui.activities.LeanbackActivity
import com.melvonex.android.tv.ui.fragments.ErrorFragment
import com.melvonex.android.tv.ui.fragments.SpinnerFragment

fun Fragment.clearErrorFragmentResultListener() {
    clearFragmentResultListener("error_fragment_result")
}

/**
 * Retry is checked before back, so a bundle with both flags only retries. A bundle with neither
 * flag calls nothing but still ends the listener.
 */
fun Fragment.setErrorFragmentResultListener(
    onRetryClicked: () -> Unit,
    onBackPressedClicked: (() -> Unit)? = null
) {
    setFragmentResultListener("error_fragment_result") { _, bundle ->
        if (bundle.getBoolean("on_retry_clicked")) {
            onRetryClicked()
        } else if (bundle.getBoolean("on_back_pressed")) {
            if (onBackPressedClicked != null) {
                onBackPressedClicked()
            } else {
                // With no back callback, back leaves this fragment by popping the parent back
                // stack.
                parentFragmentManager.popBackStack()
            }
        }
        clearErrorFragmentResultListener()
    }
}

fun Fragment.showErrorFragment(
    fragmentManager: FragmentManager = parentFragmentManager,
    msg: StringResource?,
    buttonText: StringResource? = R.string.try_again.stringResource(),
    containerId: Int? = null
) {
    // requireContext below throws if this fragment is not attached when called.
    val id = containerId ?: (activity as? LeanbackActivity)?.containerId ?: return
    ErrorFragment.show(
        fragmentManager,
        containerId = id,
        message = msg?.resolve(requireContext()),
        buttonText = buttonText?.resolve(requireContext()),
    )
}

fun Fragment.setLoadingIndicator(isLoading: Boolean, containerId: Int? = null) {
    // Hiding also needs a container id, so with no id and a non-Leanback host the spinner stays
    // shown.
    val id = containerId ?: (activity as? LeanbackActivity)?.containerId ?: return
    if (isLoading) {
        SpinnerFragment.show(parentFragmentManager, id)
    } else {
        SpinnerFragment.hide(parentFragmentManager)
    }
}
