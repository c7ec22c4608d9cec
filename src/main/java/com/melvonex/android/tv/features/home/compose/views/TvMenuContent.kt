/*
 * Builds the TV home menu. It takes a MainViewModel from the activity's store, collects its state
 * and one-off effects, and renders a TvNavigationDrawer wired to the caller's navigation
 * callbacks. Whether the menu is open lives in the local openMenu flag, and two LaunchedEffects
 * keep it in step with the drawer in both directions. Drawer changes send MenuOpened or MenuClosed
 * to the view model, while OpenMenu and CloseMenu effects flip openMenu, which then moves the
 * drawer. The header-focus flags are passed down so the drawer can move focus to its header.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.rememberDrawerState
import com.melvonex.android.tv.features.main.MainContract
import com.melvonex.android.tv.features.main.MainViewModel
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction
import com.melvonex.compose.base.StateEffectDispatch
import com.melvonex.compose.base.collectInLaunchedEffect
import kotlinx.coroutines.InternalCoroutinesApi
import timber.log.Timber

@OptIn(InternalCoroutinesApi::class)
@Composable
fun TvMenuContent(
    onLoginClicked: () -> Unit,
    onCategoryClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onAccountClicked: () -> Unit,
    onLogoutClicked: (String) -> Unit,
    onSearchClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onSubscriptionClicked: () -> Unit,
    onActionClick: (clickAction: UiClickAction) -> Unit,
) {
    // The view model is scoped to the hosting context (the activity) rather than the nav entry
    val vm = run {
        // Fails fast with an exception when the context is not itself a ViewModelStoreOwner.
        val owner = LocalContext.current as? ViewModelStoreOwner
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
        // The provider's content lambda returns Unit, so the outcome is captured here. runCatching
        // holds any failure so that getOrThrow rethrows it outside the provider scope. The !!
        // relies on the content lambda having run during this composition.
        var result: Result<MainViewModel>? = null
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            result = runCatching { viewModel<MainViewModel>() }
        }
        result!!.getOrThrow()
    }
    // Each new state emission recomposes this function.
    val viewModelState by vm.state.collectAsState()
    val dispatch: (MainContract.Event) -> Unit = { event -> vm.onEvent(event) }
    val (state, effectFlow, sendEvent) = StateEffectDispatch(viewModelState, vm.effects, dispatch)

    var openMenu by remember {
        mutableStateOf(false)
    }

    // Kept across recreation. It is set to true by the MoveFocusToHeader effect and overwritten by
    // the drawer's onFocusStateChanged callback.
    var moveFocusToHeader by rememberSaveable {
        mutableStateOf(false)
    }

    // The drawer starts open.
    val drawerState = rememberDrawerState(DrawerValue.Open)

    // The expression reduces to moveFocusToHeader or drawer open. The key is the drawerState
    // instance, not its value, so opening or closing the drawer alone does not recompute it. For
    // example, with moveFocusToHeader false and the drawer Closed at computation time, the result
    // is false.
    var headerCanBeDisplayed by rememberSaveable(moveFocusToHeader, drawerState) {
        mutableStateOf(
            // When moveFocusToHeader then header can be displayed
            moveFocusToHeader ||
                    // When not moveFocusToHeader and drawer state is open, header can be displayed
                    (!moveFocusToHeader && drawerState.currentValue == DrawerValue.Open)
        )
    }

    effectFlow.collectInLaunchedEffect { effect ->
        Timber.d("TvMenuContent.effect=[$effect]")
        // NavigateToProfileSelection is matched but ignored here.
        when (effect) {
            MainContract.Effect.CloseMenu -> {
                openMenu = false
            }

            MainContract.Effect.NavigateToProfileSelection -> Unit
            MainContract.Effect.OpenMenu -> {
                openMenu = true
            }

            MainContract.Effect.MoveFocusToHeader -> {
                moveFocusToHeader = true
            }
        }
    }

    Surface(
        color = MaterialTheme.colorScheme.surface
    ) {

        // Reset to false each time the menu opens, and set to true through
        // onSetFocusOnSelectedItem.
        var isFocusOnSelectedItem by remember {
            mutableStateOf(false)
        }

        // Runs on every settled drawer value, including the first composition. Because the drawer
        // starts Open, MenuOpened is sent once at start.
        LaunchedEffect(drawerState.currentValue) {
            openMenu = drawerState.currentValue == DrawerValue.Open
            if (openMenu) {
                sendEvent(MainContract.Event.MenuOpened)
            } else {
                sendEvent(MainContract.Event.MenuClosed)
            }
        }

        // Drives the drawer from effect-triggered changes. For example, CloseMenu sets openMenu to
        // false, the drawer closes, and the effect above then sends MenuClosed.
        LaunchedEffect(openMenu) {
            if (openMenu) {
                Timber.d("open menu called")
                isFocusOnSelectedItem = false
                drawerState.setValue(DrawerValue.Open)
            } else {
                drawerState.setValue(DrawerValue.Closed)
            }
        }

        // The drawer also receives the effect flow, so it can react to the same effects.
        TvNavigationDrawer(
            forceGridLayout = state.forceGridLayout,
            drawerState = drawerState,
            isLoading = state.isLoading,
            menuItems = state.headerMenuItems,
            currentListId = state.currentListId,
            isFocusOnSelectedItem = isFocusOnSelectedItem,
            onSetFocusOnSelectedItem = { isFocusOnSelectedItem = true },
            onLoginClicked = onLoginClicked,
            onCategoryClicked = onCategoryClicked,
            onProfileClicked = onProfileClicked,
            onAccountClicked = onAccountClicked,
            onLogoutClicked = onLogoutClicked,
            onSubscriptionClicked = onSubscriptionClicked,
            onSearchClicked = onSearchClicked,
            onSettingsClicked = onSettingsClicked,
            dispatch = sendEvent,
            remoteLanguage = state.remoteLanguage,
            onActionClick = onActionClick,
            mainEffect = effectFlow,
            moveFocusToHeader = moveFocusToHeader,
            onFocusStateChanged = {
                moveFocusToHeader = it
            },
            headerCanBeDisplayed = headerCanBeDisplayed,
        )
    }
}
