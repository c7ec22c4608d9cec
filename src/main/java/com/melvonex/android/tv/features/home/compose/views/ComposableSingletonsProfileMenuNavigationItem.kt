/*
 * Keeps two shared composable lambdas. The first renders ProfileMenuNavigationItem with the drawer
 * open, and the second hosts it on a Surface in the TV theme's surface colour.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.MaterialTheme

import com.melvonex.android.tv.features.home.NavBarUiView
import com.melvonex.android.tv.features.home.ProfileUiView

object ComposableSingletonsProfileMenuNavigationItem {
    /**
     * Both callback arguments are empty lambdas, so interacting with the item changes nothing.
     * Every value passed to NavBarUiView, including its nested ProfileUiView, is a literal, so
     * each call renders identical content.
     */
    val lambda1: @Composable () -> Unit = {
        ProfileMenuNavigationItem(
            DrawerValue.Open,
            true,
            { },
            NavBarUiView(
                1L,
                "profile",
                1,
                "",
                "",
                "",
                ProfileUiView("jane", "", "1")
            ),
            { }
        )
    }

    // Hosts the profile menu item on a themed surface
    val lambda2: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.surface,
            content = lambda1
        )
    }
}
