/*
 * Holds the menu list, language, loading flag, drawer state and click callbacks for a navigation
 * drawer, and renders them on demand. Its invoke is an operator extension on
 * NavigationDrawerScope, so a caller needs both this instance and a drawer scope in reach, and
 * must pass the current DrawerValue. The drawer content fades in or out as the menu list gains or
 * loses items. Every stored value, plus drawerValue, is handed unchanged to
 * invokeNavigationDrawerContent.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.NavigationDrawerScope

import com.melvonex.android.tv.features.home.NavBarUiView
import com.melvonex.android.tv.features.main.MainContract

import kotlinx.collections.immutable.ImmutableList

private class NavigationDrawerSlot(
    private val menuItems: ImmutableList<NavBarUiView>,
    private val remoteLanguage: String,
    private val isLoading: Boolean,
    private val currentListId: String?,
    private val drawerState: DrawerState,
    private val isFocusOnSelectedItem: Boolean,
    private val onSetFocusOnSelectedItem: () -> Unit,
    private val onSettingsClicked: () -> Unit,
    private val onLoginClicked: () -> Unit,
    private val onSearchClicked: () -> Unit,
    private val dispatch: (MainContract.Event) -> Unit,
    private val onCategoryClicked: () -> Unit,
    private val onProfileClicked: () -> Unit,
    private val onAccountClicked: () -> Unit,
    private val onLogoutClicked: (String) -> Unit,
    private val onSubscriptionClicked: () -> Unit,
) {
    @Composable
    operator fun NavigationDrawerScope.invoke(drawerValue: DrawerValue) {
        // The drawer content is only shown once there are menu items
        AnimatedVisibility(
            visible = menuItems.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The arguments are positional, and many of the callbacks share the () -> Unit type.
            // Reordering them would still compile but would send clicks to the wrong handlers.
            invokeNavigationDrawerContent(
                drawerValue,
                remoteLanguage,
                isLoading,
                menuItems,
                currentListId,
                drawerState,
                isFocusOnSelectedItem,
                onSetFocusOnSelectedItem,
                onSettingsClicked,
                onLoginClicked,
                onSearchClicked,
                dispatch,
                onCategoryClicked,
                onProfileClicked,
                onAccountClicked,
                onLogoutClicked,
                onSubscriptionClicked
            )
        }
    }
}
