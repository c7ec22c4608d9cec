/*
 * Builds the TV home screen: a full-screen background, either a paged hero slider or a mirrored
 * cover image darkened by gradients, with a side navigation drawer and the vitrine content layered
 * over it. TvNavigationDrawer gets a VitrineViewModel from the ViewModelStoreOwner that the
 * current context must be. It turns that model's state and paged slider rows into a
 * HeroSliderState and fills the drawer and content slots of the TV Material NavigationDrawer. Menu
 * clicks go through a type switch to the caller's callbacks or to a MainContract event. List-id
 * changes and retries from the content go back to the view model. A saved page index feeds the
 * slider state, so each slider page change rebuilds that state.
 */
package com.melvonex.android.tv.features.home.compose.views

import android.content.res.Configuration
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.NavigationDrawer
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.StringResourceWrapper
import com.melvonex.android.tv.features.home.MenuLogo
import com.melvonex.android.tv.features.home.NavBarUiView
import com.melvonex.android.tv.features.home.compose.views.header.VitrineViewWithHeader
import com.melvonex.android.tv.features.main.MainContract
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.HeroSliderImage
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.VitrineHeaderState
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineViewModel
import com.melvonex.compose.base.use
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.compose.SabaAsyncImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun TvNavigationDrawer(
    forceGridLayout: Boolean,
    drawerState: DrawerState,
    isLoading: Boolean,
    menuItems: ImmutableList<NavBarUiView>,
    currentListId: String?,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    onLoginClicked: () -> Unit,
    onCategoryClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onAccountClicked: () -> Unit,
    onLogoutClicked: (text: String) -> Unit,
    onSubscriptionClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    dispatch:(MainContract.Event)->Unit,
    remoteLanguage: String?,
    onActionClick: (action: UiClickAction) -> Unit,
    mainEffect: Flow<MainContract.Effect>,
    moveFocusToHeader: Boolean,
    onFocusStateChanged: (hasFocus: Boolean) -> Unit,
    headerCanBeDisplayed:Boolean,
) {
    /**
     *  HERO Images
     */
    // The view model is taken from the activity's store, which the current context has to be
    val vitrineViewModel: VitrineViewModel = runCatching {
        // When the cast fails, the IllegalStateException is caught by the outer runCatching only
        // to be rethrown by its getOrThrow. Composition then fails instead of going on without a
        // view model.
        val owner = LocalContext.current as? ViewModelStoreOwner
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
        var result: Result<VitrineViewModel>? = null
        // viewModel() is called inside the provider so that it resolves against this owner's store
        // rather than whatever LocalViewModelStoreOwner the surrounding composition supplies. The
        // content lambda runs inline during this composition, which is why result is already
        // assigned when it is read below.
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            result = runCatching { viewModel(VitrineViewModel::class.java) }
        }
        // Rethrows any failure from viewModel() that was captured inside the provider. The !!
        // relies on the provider content having run synchronously.
        result!!.getOrThrow()
    }.getOrThrow()
    // state supplies the selected header item, the loading flag, the load error and the empty flag
    // that are read further down.
    val (state) = use(vitrineViewModel)
    // Survives configuration changes and process recreation. The hero slider's page callback
    // updates it, and because it is a key of heroSliderState, every page change rebuilds that
    // state.
    var pageIndex by rememberSaveable {
        mutableIntStateOf(0)
    }

    val vitrines = vitrineViewModel.sliderRows.collectAsLazyPagingItems()
    // A new HeroSliderState is created whenever any key changes: page index, paging items, header
    // permission, grid mode or the header-focus request. Otherwise the same instance is reused
    // across recompositions.
    val heroSliderState by remember(
        pageIndex, vitrines,headerCanBeDisplayed,forceGridLayout,moveFocusToHeader
    ) {
        mutableStateOf(
            HeroSliderState(
                showHeader = headerCanBeDisplayed,
                selectedIndex = pageIndex,
                moveFocusToHeader = moveFocusToHeader,
                isGrid = forceGridLayout,
                lazyPagingItems = vitrines
            ),
        )
    }

    // Runs on every recomposition of this function and logs the slider items loaded at that
    // moment.
    Timber.d("heroImages=%s", vitrines.itemSnapshotList)

    /**
     * Navigation Drawer
     */
    val isDrawerClosed by remember(drawerState.currentValue) {
        // Keyed on currentValue, so it is recomputed each time the drawer opens or closes.
        mutableStateOf(
            drawerState.currentValue == DrawerValue.Closed,
        )
    }
    // Back is intercepted only while the drawer is closed, and pressing it then opens the drawer.
    // While the drawer is open this handler is disabled, so back goes to whatever handler lies
    // beneath it.
    BackHandler(enabled = isDrawerClosed) {
        drawerState.setValue(DrawerValue.Open)
    }

    // Children stack in order, so the background is drawn first and the drawer with its content is
    // drawn on top. The constraints scope supplies the maxHeight that CoverWithOverlay uses.
    BoxWithConstraints {
        // The slider is shown only when the header is allowed and has at least one slider.
        // Otherwise the selected item's cover or thumbnail is shown; with no selected item, only
        // the gradients are drawn.
        if (heroSliderState.showHeader && heroSliderState.sliders.isNotEmpty()) {
            HeroSliderImage(heroSliderState) { pageIndex = it }
        } else {
            CoverWithOverlay(state.selectedItem?.cover, state.selectedItem?.thumbnail)
        }
        NavigationDrawer(
            drawerContent = {
                NavigationDrawerContent(
                    drawerValue = it,
                    remoteLanguage = remoteLanguage,
                    isLoading = isLoading,
                    menuItems = menuItems,
                    currentListId = currentListId,
                    drawerState = drawerState,
                    isFocusOnSelectedItem = isFocusOnSelectedItem,
                    onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
                    onSettingsClicked = onSettingsClicked,
                    onLoginClicked = onLoginClicked,
                    onSearchClicked = onSearchClicked,
                    dispatch=dispatch,
                    onCategoryClicked = onCategoryClicked,
                    onProfileClicked = onProfileClicked,
                    onAccountClicked = onAccountClicked,
                    onLogoutClicked = onLogoutClicked,
                    onSubscriptionClicked = onSubscriptionClicked,
                )
            },
            modifier = Modifier,
            drawerState = drawerState,
        ) {
            // List-id updates and retries from the content go straight to the view model. The
            // slider move callbacks keep their no-op defaults.
            Content(
                currentListId = currentListId,
                isLoadingVitrine = state.isLoading,
                loadError = state.loadError,
                isEmpty = state.isEmptyState,
                selectedItem = state.selectedItem,
                updateListId = { vitrineViewModel.updateListId(it) },
                retry = { vitrineViewModel.retry() },
                forceGridLayout=forceGridLayout,
                onActionClick = onActionClick,
                e = mainEffect,
                heroSliderState = heroSliderState,
                onFocusStateChanged = onFocusStateChanged,
            )
        }
    }
}

/**
 * Shows the language and build information only while the drawer is open, animating in and out
 * with AnimatedVisibility's default transitions.
 */
@Composable
private fun DebugInformationView(
    drawerValue: DrawerValue,
    remoteLanguage: String?,
) {
    AnimatedVisibility(
        visible = drawerValue == DrawerValue.Open,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            LanguageInfo(
                remoteLanguage = remoteLanguage,
            )
            BuildVersionNumbers()
        }
    }
}

/**
 * drawerValue is the state that NavigationDrawer passes to its drawer slot. Layout from top to
 * bottom: the logo, a fixed 60dp gap, then the menu, all over a vertical gradient, with a spinner
 * overlaid in the centre during the first load.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
private fun NavigationDrawerContent(
    drawerValue: DrawerValue,
    remoteLanguage: String?,
    isLoading: Boolean,
    menuItems: ImmutableList<NavBarUiView>,
    currentListId: String?,
    drawerState: DrawerState,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    onSettingsClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    dispatch: (MainContract.Event) -> Unit,
    onCategoryClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onAccountClicked: () -> Unit,
    onLogoutClicked: (text: String) -> Unit,
    onSubscriptionClicked: () -> Unit,
) {
    // When closed, the drawer gets end padding of spacing_normal, which keeps a gap between the
    // collapsed rail and the content. When open, no padding is added.
    val drawerModifier = if (drawerValue == DrawerValue.Closed) {
        Modifier.padding(end = dimensionResource(R.dimen.spacing_normal))
    } else {
        Modifier
    }
    Box(
        modifier = Modifier
            .background(drawerBackgroundGradient())
            .then(drawerModifier),
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            MenuLogo(drawerValue == DrawerValue.Open)
            Spacer(Modifier.then(Modifier.height(60.dp)))
            // weight(1f) gives the menu all the height left after the logo and spacer, so
            // SpaceBetween has no spare space to spread out.
            DrawerContent(
                modifier =
                    Modifier
                        .weight(1f),
                isLoading = isLoading,
                menuItems = menuItems,
                currentListId = currentListId,
                drawerState = drawerState,
                isFocusOnSelectedItem = isFocusOnSelectedItem,
                onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
                onMenuItemClicked = { navBarItem ->
                    val itemType = HeaderMenuItem.Type.entries[navBarItem.type]
                    Timber.d(
                        "onMenuItemClicked=[%s] , item=[%s]",
                        navBarItem,
                        itemType,
                    )
                    when (itemType) {
                        // navBarItem.type is used as an index into the enum's entries, so it must
                        // be a valid ordinal of HeaderMenuItem.Type. An out-of-range value throws
                        // IndexOutOfBoundsException before any branch runs. Types without a branch
                        // here are ignored.
                        HeaderMenuItem.Type.LOGIN -> {
                            onLoginClicked()
                        }

                        HeaderMenuItem.Type.SEARCH -> {
                            onSearchClicked()
                        }

                        // Only list items are sent as a MainContract event, and the event carries
                        // the whole item. Every other handled type calls a plain callback.
                        HeaderMenuItem.Type.LIST -> {
                            dispatch(
                                MainContract.Event.OnListItemClicked(navBarItem),
                            )
                        }

                        HeaderMenuItem.Type.CATEGORY -> {
                            onCategoryClicked()
                        }

                        HeaderMenuItem.Type.PROFILE -> {
                            onProfileClicked()
                        }

                        HeaderMenuItem.Type.ACCOUNT -> {
                            onAccountClicked()
                        }

                        // The item's key is passed as the text argument of the logout callback.
                        HeaderMenuItem.Type.LOGOUT -> {
                            onLogoutClicked(navBarItem.key)
                        }

                        HeaderMenuItem.Type.SUBSCRIBE -> {
                            onSubscriptionClicked()
                        }

                        else -> {}
                    }
                },
                onSettingsClicked = onSettingsClicked,
            )
        }
        if (isLoading && menuItems.isEmpty()) {
            // Shown only while loading with no menu items yet. When items already exist, a reload
            // keeps showing them without the spinner. It is centred in the Box over the column.
            LoadingProgressIndicator(
                Modifier.align(Alignment.Center),
                32.dp,
            )
        }
    }
}

/**
 * Wraps VitrineViewWithHeader in a full-size Column and passes every argument by position. The
 * argument order here therefore has to match that function's parameter order.
 */
@Composable
internal fun Content(
    currentListId: String?,
    isLoadingVitrine: Boolean,
    loadError: StringResourceWrapper?,
    isEmpty: Boolean,
    selectedItem: VitrineHeaderState?,
    updateListId: (String) -> Unit,
    retry: () -> Unit,
    forceGridLayout: Boolean,
    moveToRightSlider: () -> Unit = {},
    moveToLeftSlider: () -> Unit = {},
    onActionClick: (UiClickAction) -> Unit,
    e: Flow<MainContract.Effect>,
    heroSliderState: HeroSliderState,
    onFocusStateChanged: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        VitrineViewWithHeader(
            currentListId,
            forceGridLayout,
            isLoadingVitrine,
            loadError,
            isEmpty,
            selectedItem,
            updateListId,
            retry,
            moveToRightSlider,
            moveToLeftSlider,
            onActionClick,
            e,
            heroSliderState,
            onFocusStateChanged,
        )
    }
}


/**
 * The BoxWithConstraintsScope receiver provides maxHeight, so the cover spans the full width and
 * the parent's maximum height, anchored top-start.
 */
@Composable
private fun BoxWithConstraintsScope.CoverWithOverlay(cover: String?, thumbnail: String?) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(maxHeight)
                .align(Alignment.TopStart)
                .mirrorForLayoutDirection(LocalConfiguration.current),
    ) {
        // A non-empty cover wins and is loaded with the LeftCrop transform. An empty or null cover
        // falls back to the thumbnail without transforms. If both are missing, no image is drawn
        // and only the two gradients remain.
        if (cover?.isNotEmpty() == true) {
            SabaAsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = cover,
                transforms = listOf(Transform.LeftCrop),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
        } else {
            thumbnail?.let {
                SabaAsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    model = it,
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                )
            }
        }
        // The vertical overlay darkens the bottom, then the horizontal one darkens one side. The
        // whole box is mirrored in left-to-right layouts, so there the horizontal gradient's dark
        // end appears on the left; in other layouts it appears on the right.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(coverOverlayGradient()),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(coverThumbnailGradient()),
        )
    }
}

/**
 * Fourteen evenly spaced stops, the first seven transparent. That keeps roughly the top 46% clear
 * (stop 6 sits at 6/13). Below that, the same dark colour rises in alpha from 0x11 to 0xEE at the
 * bottom and never becomes fully opaque.
 */
@Composable
fun coverOverlayGradient(): Brush = Brush.verticalGradient(
    colors = listOf(
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color(0x11151515),
        Color(0x44151515),
        Color(0x66151515),
        Color(0x88151515),
        Color(0xAA151515),
        Color(0xCC151515),
        Color(0xEE151515),
    ),
)

/**
 * Ten evenly spaced stops with the first two transparent, so the clear band ends at 1/9, about 11%
 * of the width. After that, alpha climbs from 0x44 to fully opaque 0xFF at the far end, before any
 * mirroring.
 */
@Composable
fun coverThumbnailGradient(): Brush = Brush.horizontalGradient(
    colors = listOf(
        Color.Transparent,
        Color.Transparent,
        Color(0x44151515),
        Color(0x66151515),
        Color(0x88151515),
        Color(0xAA151515),
        Color(0xCC151515),
        Color(0xDD151515),
        Color(0xEE151515),
        Color(0xFF151515),
    ),
)

/**
 * Unlike the other two gradients, this one is not composable, so it can be built outside
 * composition. reversed() puts the 0xEE stop first, so the drawer is darkest at the top and fades
 * to fully transparent at the bottom.
 */
fun drawerBackgroundGradient(): Brush = Brush.verticalGradient(
    listOf(
        Color(0x00151515),
        Color(0x44151515),
        Color(0x88151515),
        Color(0xAA151515),
        Color(0xCC151515),
        Color(0xEE151515),
    ).reversed(),
)

/**
 * In left-to-right layouts, this flips horizontally by scaling x by -1, which also mirrors
 * everything drawn inside. Any other direction returns the modifier unchanged. The direction is
 * read from the Configuration passed in, not from the composition's layout direction.
 */
@Stable
fun Modifier.mirrorForLayoutDirection(current: Configuration): Modifier =
    if (current.layoutDirection == View.LAYOUT_DIRECTION_LTR) this
        .scale(
            scaleX = -1f,
            scaleY = 1f,
        ) else this

/**
 * The drawer content with its arguments in slot order (used by the drawer content slot class).
 */
@Composable
internal fun invokeNavigationDrawerContent(
    drawerValue: DrawerValue,
    remoteLanguage: String?,
    isLoading: Boolean,
    menuItems: ImmutableList<NavBarUiView>,
    currentListId: String?,
    drawerState: DrawerState,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    onSettingsClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    dispatch: (MainContract.Event) -> Unit,
    onCategoryClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onAccountClicked: () -> Unit,
    onLogoutClicked: (text: String) -> Unit,
    onSubscriptionClicked: () -> Unit,
) = NavigationDrawerContent(
    drawerValue = drawerValue,
    remoteLanguage = remoteLanguage,
    isLoading = isLoading,
    menuItems = menuItems,
    currentListId = currentListId,
    drawerState = drawerState,
    isFocusOnSelectedItem = isFocusOnSelectedItem,
    onSetFocusOnSelectedItem = onSetFocusOnSelectedItem,
    onSettingsClicked = onSettingsClicked,
    onLoginClicked = onLoginClicked,
    onSearchClicked = onSearchClicked,
    dispatch = dispatch,
    onCategoryClicked = onCategoryClicked,
    onProfileClicked = onProfileClicked,
    onAccountClicked = onAccountClicked,
    onLogoutClicked = onLogoutClicked,
    onSubscriptionClicked = onSubscriptionClicked,
)
