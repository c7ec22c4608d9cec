/*
 * Renders the profile entry of a TV navigation drawer. ProfileMenuNavigationItem hands
 * MenuNavigationRow the click and focus callbacks and a content lambda, and the row passes its
 * focus flag back into ProfileItemView. ProfileItemView draws a circle-bordered avatar or initial
 * when the menu item carries a current profile, or the generic menu icon when it does not. When
 * the drawer is open it also animates in a label column with the item title and the profile name.
 * Border and text colours follow focus through getMenuItemContentColor.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.home.MenuIcon
import com.melvonex.android.tv.features.home.NavBarUiView
import com.melvonex.android.tv.features.home.ProfileUiView
import com.melvonex.android.tv.features.home.getMenuItemContentColor
import com.melvonex.imageloading.compose.SabaAsyncImage

import timber.log.Timber

/**
 * Declared on RowScope so it sits directly in the row's content, and AnimatedVisibility below
 * resolves to the RowScope overload.
 */
@Composable
fun RowScope.ProfileItemView(
    isDrawerOpened: Boolean,
    drawerValue: DrawerValue,
    menuItem: NavBarUiView,
    isFocused: Boolean,
) {
    // Logs on every composition, so it fires again each time a focus change recomposes this item.
    Timber.d("ProfileItemView isFocused[%s]", isFocused)
    val profile = menuItem.currentProfile
    // With no current profile the item falls back to the shared menu icon, while the title label
    // still shows when the drawer is open.
    if (profile != null) {
        val displayName = profile.name
        val avatar = profile.avatarUrl

        Box(
            modifier = Modifier
                .padding(horizontal = 7.dp, vertical = 6.dp)
                .border(1.dp, getMenuItemContentColor(isFocused), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Prefer the avatar image, fall back to the first letter of the name
            if (avatar.isNotEmpty()) {
                SabaAsyncImage(
                    model = avatar,
                    modifier = Modifier
                        .size(25.dp),
                    contentDescription = null,
                )
            } else if (displayName.isNotEmpty()) {
                // Reached only when avatarUrl is empty; if the name is also empty, neither branch
                // runs and the Box shows only its circular border.
                ProfileInitialText(
                    letter = displayName.first().toString(),
                    isFocused = isFocused,
                    modifier = Modifier.size(25.dp),
                )
            }
        }
    } else {
        // A 40.dp size with 7.dp padding on each side leaves 40 − 2×7 = 26.dp for the icon, close
        // to the 25.dp avatar, so both states keep a similar footprint.
        MenuIcon(
            modifier = Modifier
                .size(40.dp)
                .padding(7.dp),
            isFocused = isFocused,
            menuItem = menuItem,
            isDrawerOpened = isDrawerOpened,
        )
    }

    // Uses drawerValue rather than isDrawerOpened, though the only non-preview caller derives both
    // from the same drawer value.
    AnimatedVisibility(visible = drawerValue == DrawerValue.Open) {
        Column(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_small)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = menuItem.title,
                modifier = Modifier.width(120.dp),
                color = getMenuItemContentColor(isFocused),
                textAlign = TextAlign.Start,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )

            // The second line appears only for a profile; without one the column holds the title
            // alone.
            if (profile != null) {
                Text(
                    text = "${profile.name}",
                    modifier = Modifier.width(120.dp),
                    color = getMenuItemContentColor(isFocused),
                    textAlign = TextAlign.Start,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Composable
fun ProfileMenuNavigationItem(
    drawerValue: DrawerValue,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    menuItem: NavBarUiView,
    onMenuItemClicked: () -> Unit,
) {
    // Row height follows drawer state, e.g. Open gives 55.dp for the icon and two text lines,
    // Closed gives 35.dp for the icon alone.
    MenuNavigationRow(
        onClick = onMenuItemClicked,
        drawerValue = drawerValue,
        isFocusOnSelectedItem = isFocusOnSelectedItem,
        onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
        height = if (drawerValue == DrawerValue.Open) 55.dp else 35.dp,
        verticalAlignment = Alignment.CenterVertically,
        content = { isFocused ->
            {
                // The row decides focus and passes it in; this item only reflects it in colours
                // and the border.
                ProfileItemView(
                    isDrawerOpened = drawerValue == DrawerValue.Open,
                    drawerValue = drawerValue,
                    menuItem = menuItem,
                    isFocused = isFocused,
                )
            }
        },
    )
}

@Preview
@Composable
fun ProfileMenuNavigationItemPreview() {
    ComposeTvTheme {
        Row {
            // Closed state with an empty avatarUrl, so the preview shows the initial-letter
            // fallback and hides the labels.
            ProfileItemView(
                isDrawerOpened = false,
                drawerValue = DrawerValue.Closed,
                menuItem = NavBarUiView(
                    id = 1L,
                    title = "پروفایل",
                    type = 0,
                    key = "profile_screen",
                    iconUrl = "",
                    focusedIconUrl = "",
                    currentProfile = ProfileUiView(
                        name = "کاربر مهمان",
                        avatarUrl = "",
                        id = "1",
                    ),
                ),
                isFocused = false,
            )
        }
    }
}
