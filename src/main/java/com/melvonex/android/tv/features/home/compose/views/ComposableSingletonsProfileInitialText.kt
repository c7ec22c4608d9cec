/*
 * Keeps two shared composable lambdas. The second hosts the first on a Surface in the TV theme's
 * surface colour.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme

object ComposableSingletonsProfileInitialText {
    /**
     * All three arguments are literals, so every call draws the same text "m" with the flag set to
     * true, at a fixed 20 dp size.
     */
    val lambda1: @Composable () -> Unit = {
        ProfileInitialText("m", true, Modifier.size(20.dp))
    }

    // Hosts the profile initial on a themed surface
    val lambda2: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.surface,
            content = lambda1
        )
    }
}
