/*
 * Carries what EmptyView renders; its two nullable fields together decide whether a button
 * appears.
 */
package com.melvonex.commonuicompose.views.emptyView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melvonex.android.core.utils.StringResource

data class EmptyViewParams(
    @DrawableRes val iconResId: Int,
    val messageResource: StringResource,
    @StringRes val buttonTextResId: Int?,
    val onButtonClicked: (() -> Unit)?,
)
