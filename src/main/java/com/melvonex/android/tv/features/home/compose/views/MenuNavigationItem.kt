/*
 * Builds one drawer menu entry and marks it selected when its key equals the clicked item id. It
 * hands MenuNavigationRow a content factory that builds MenuItemView for a given focus state,
 * along with the click and focus callbacks.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.tv.material3.DrawerValue
import com.melvonex.android.tv.features.home.NavBarUiView

@Composable
fun MenuNavigationItem(
    drawerValue: DrawerValue,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    menuItem: NavBarUiView,
    onMenuItemClicked: () -> Unit,
    clickedMenuItemId: String?,
) {
    // Keying remember on both values recomputes the flag whenever either changes, so selection
    // follows the latest click.
    val isSelected by remember(menuItem.key, clickedMenuItemId) {
        mutableStateOf(clickedMenuItemId == menuItem.key)
    }

    // MenuNavigationRow supplies the focus flag, and the factory returns row content drawn for
    // that focus state.
    val content: (Boolean) -> @Composable RowScope.() -> Unit =
        { isFocused ->
            {
                MenuItemView(
                    isDrawerOpened = drawerValue == DrawerValue.Open,
                    drawerValue = drawerValue,
                    menuItem = menuItem,
                    isFocused = isFocused,
                    isSelected = isSelected,
                )
            }
        }

    MenuNavigationRow(
        onClick = onMenuItemClicked,
        drawerValue = drawerValue,
        isFocusOnSelectedItem = isFocusOnSelectedItem,
        onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
        content = content,
        isSelected = isSelected,
    )
}
