/*
 * Wraps a StringResource in a data class marked @Immutable, so Compose can treat the value as
 * stable.
 */
package com.melvonex.android.tv.core.extensions

import androidx.compose.runtime.Immutable
import com.melvonex.android.core.utils.StringResource

@Immutable
data class StringResourceWrapper(
    val stringResource: StringResource,
)
