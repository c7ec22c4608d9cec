/*
 * Draws one drawer menu entry inside a row: a 40dp icon that always shows, plus a centred
 * single-line title that animates in only while the drawer is open. The focus and selection flags
 * go to the icon and also set the title colour.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.features.home.MenuIcon
import com.melvonex.android.tv.features.home.NavBarUiView
import com.melvonex.android.tv.features.home.getMenuItemContentColor

@Composable
fun RowScope.MenuItemView(
    isDrawerOpened: Boolean,
    drawerValue: DrawerValue,
    menuItem: NavBarUiView,
    isFocused: Boolean,
    isSelected: Boolean,
) {
    MenuIcon(
        Modifier
            .width(40.dp)
            .padding(7.dp),
        isFocused = isFocused,
        menuItem = menuItem,
        isSelected = isSelected,
        isDrawerOpened = isDrawerOpened,
    )

    // This test reads drawerValue directly, while the icon takes isDrawerOpened;
    // MenuNavigationItem derives both from the same drawer value.
    AnimatedVisibility(visible = drawerValue == DrawerValue.Open) {
        // requiredWidth holds the title at 120dp even under narrower row constraints, and softWrap
        // false with maxLines 1 keep it on one line.
        Text(
            text = menuItem.title,
            modifier = Modifier.requiredWidth(120.dp),
            color = getMenuItemContentColor(isFocused, isSelected),
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
