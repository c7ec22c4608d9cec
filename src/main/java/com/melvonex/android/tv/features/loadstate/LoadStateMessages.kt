package com.melvonex.android.tv.features.loadstate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.extensions.stringResource
import com.melvonex.android.tv.R

/**
 * [showErrorFragment] for callers that name the text `message`.
 */
fun Fragment.showErrorFragment(
    message: StringResource?,
    fragmentManager: FragmentManager = parentFragmentManager,
    buttonText: StringResource? = R.string.try_again.stringResource(),
    containerId: Int? = null,
) = showErrorFragment(
    fragmentManager = fragmentManager,
    msg = message,
    buttonText = buttonText,
    containerId = containerId,
)
