/*
 * Keeps two shared composable lambdas. The first draws BuildVersionNumbers with no arguments, and
 * the second passes that first lambda as the content of a Surface in the TV theme's surface
 * colour.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme

object ComposableSingletonsBuildVersionNumbers {
    val lambda1: @Composable () -> Unit = {
        BuildVersionNumbers()
    }

    // Hosts the build version numbers on a themed surface
    val lambda2: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.surface,
            content = lambda1
        )
    }
}
