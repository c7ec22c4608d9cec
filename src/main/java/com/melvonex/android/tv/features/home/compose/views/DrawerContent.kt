/*
 * Builds the TV home drawer as a vertical lazy list of navigation entries. A settings row follows
 * the entries once loading has finished. DrawerContent owns the scroll state and passes the drawer
 * state, the focus flag and the callbacks to two TvLazyListScope extensions that emit the rows.
 * Every row reads drawerState.currentValue, so rows recompose when the drawer opens or closes.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.tv.foundation.lazy.list.TvLazyColumn
import androidx.tv.foundation.lazy.list.TvLazyListScope
import androidx.tv.foundation.lazy.list.itemsIndexed
import androidx.tv.foundation.lazy.list.rememberTvLazyListState
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import com.melvonex.android.tv.features.home.NavBarUiView
import kotlinx.collections.immutable.ImmutableList

@Composable
fun DrawerContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    menuItems: ImmutableList<NavBarUiView>,
    currentListId: String?,
    drawerState: DrawerState,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    onMenuItemClicked: (NavBarUiView) -> Unit,
    onSettingsClicked: () -> Unit,
) {
    val listState = rememberTvLazyListState()
    // Bring the current list's item into view whenever the drawer closes.
    LaunchedEffect(key1 = drawerState.currentValue) {
        if (drawerState.currentValue == DrawerValue.Closed) {
            // If currentListId is null, or no entry has that key, the effect ends without
            // scrolling.
            val currentItem = menuItems.find { it.key == currentListId } ?: return@LaunchedEffect
            // The menu entries are emitted before the settings row, so an index into menuItems
            // matches the lazy list position, and index 3 here scrolls to the fourth row.
            listState.animateScrollToItem(menuItems.indexOf(currentItem))
        }
    }

    TvLazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = listState,
        verticalArrangement = Arrangement.Center,
    ) {
        remoteMenuItems(
            menuItems = menuItems,
            currentListId = currentListId,
            drawerState = drawerState,
            isFocusOnSelectedItem = isFocusOnSelectedItem,
            onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
            onMenuItemClicked = { onMenuItemClicked(it) }
        )
        // While isLoading is true, only the menu entries are shown.
        if (!isLoading) {
            SettingsMenuItem(
                drawerState,
                isFocusOnSelectedItem,
                onSetFocusOnSelectedItem,
                onSettingsClicked
            )
        }
    }
}

/**
 * Emits one lazy item wrapping the settings row. Because it is added after the menu entries, it
 * never shifts their indices.
 */
private fun TvLazyListScope.SettingsMenuItem(
    drawerState: DrawerState,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    item {
        MenuNavigationSettingsRow(
            modifier = Modifier,
            drawerValue = drawerState.currentValue,
            isFocusOnSelectedItem = isFocusOnSelectedItem,
            onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
            onClick = onSettingsClicked
        )
    }
}

private fun TvLazyListScope.remoteMenuItems(
    menuItems: ImmutableList<NavBarUiView>,
    currentListId: String?,
    drawerState: DrawerState,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    onMenuItemClicked: (NavBarUiView) -> Unit
) {
    // contentType separates profile rows from other rows, so the lazy list reuses compositions
    // only between rows of the same kind.
    itemsIndexed(
        items = menuItems,
        contentType = { index, _ ->
            when (menuItems[index].isProfile) {
                true -> NavigationMenuTypes.PROFILE
                false -> NavigationMenuTypes.OTHERS
            }
        }) { _, menuItem ->
        when (menuItem.isProfile) {
            true -> {
                ProfileMenuNavigationItem(
                    drawerValue = drawerState.currentValue,
                    isFocusOnSelectedItem = isFocusOnSelectedItem,
                    onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
                    menuItem = menuItem,
                    onMenuItemClicked = { onMenuItemClicked(menuItem) }
                )
            }

            // Only non-profile rows receive currentListId as clickedMenuItemId. Profile rows get
            // no selected-id input.
            false -> {
                MenuNavigationItem(
                    drawerValue = drawerState.currentValue,
                    isFocusOnSelectedItem = isFocusOnSelectedItem,
                    onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
                    menuItem = menuItem,
                    onMenuItemClicked = {
                        onMenuItemClicked(menuItem)
                    },
                    clickedMenuItemId = currentListId,
                )
            }
        }
    }
}
