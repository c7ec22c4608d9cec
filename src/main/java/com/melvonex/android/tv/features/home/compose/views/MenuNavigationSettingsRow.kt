/*
 * Draws the Settings entry of the home navigation drawer. Click handling and focus tracking are
 * passed straight through to MenuNavigationRow, together with the drawer state. The row's focus
 * flag comes back into SettingsMenuContent, where it picks the colour of both the icon and the
 * label.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.getMenuItemContentColor

@Composable
internal fun MenuNavigationSettingsRow(
    modifier: Modifier,
    drawerValue: DrawerValue,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    onClick: () -> Unit,
) {
    MenuNavigationRow(
        modifier = modifier,
        onClick = onClick,
        content = { isFocused ->
            {
                // The outer lambda receives the row's focus state and returns this inner lambda.
                // The inner lambda must run with a RowScope receiver, because SettingsMenuContent
                // is declared on RowScope.
                SettingsMenuContent(isFocused, drawerValue)
            }
        },
        isFocusOnSelectedItem = isFocusOnSelectedItem,
        onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
        drawerValue = drawerValue,
    )
}

@Composable
private fun RowScope.SettingsMenuContent(
    isFocused: Boolean,
    drawerValue: DrawerValue,
) {
    // The 40dp box minus 7dp of padding on each side leaves a 26dp glyph.
    Icon(
        imageVector = Icons.Outlined.Settings,
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .padding(7.dp),
        tint = isFocused.getMenuItemContentColor(),
    )
    // The label animates in only while the drawer is Open, so a closed drawer shows just the icon.
    // It has a fixed 120dp width and is limited to one unwrapped line, so a long translation does
    // not widen the row or add a line.
    AnimatedVisibility(drawerValue == DrawerValue.Open) {
        Text(
            text = stringResource(id = R.string.settings),
            modifier = Modifier.width(120.dp),
            color = isFocused.getMenuItemContentColor(),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Start,
            softWrap = false,
            maxLines = 1,
        )
    }
}
