/*
 * Keeps one shared composable lambda that shows LoadingIndicator sized to a fixed 48 dp square.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsFragmentInCompose {
    /**
     * It is typed as an extension on AnimatedVisibilityScope, so it can be passed wherever content
     * expects that receiver.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        LoadingIndicator(
            modifier = Modifier.size(48.dp)
        )
    }
}
