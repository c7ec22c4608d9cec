/*
 * Combines the selected profile, the remote language and a retry token into one flow, and each
 * change restarts the header menu load on the IO dispatcher, fills the profile item and publishes
 * the items to state. The selected header index and menu item key live in SavedStateHandle and are
 * mirrored into state through its state flows. UI input arrives through onEvent and either updates
 * state flags or sends one-shot effects through an unbounded channel. Paging updates switch the
 * grid layout on and decide whether the logo shows.
 */
package com.melvonex.android.tv.features.main

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.Event
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.data.core.utils.ForceFresh
import com.melvonex.android.data.features.list.daos.MoviesDao
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.melvonex.android.domain.features.menu.repository.MenuListRepository
import com.melvonex.android.domain.features.profiles.models.NoProfile
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.tv.core.extensions.isDpadLeft
import com.melvonex.android.tv.core.extensions.isDpadRight
import com.melvonex.android.tv.features.error.ErrorFragmentBackPressed
import com.melvonex.android.tv.features.home.toNavBarUiViews
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.vitrine.domain.PagingStateWrapper
import com.melvonex.shared.features.profile.ProfileManager
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the main screen's state: header menu items for the selected profile and language,
 * menu open/close and focus handling, and the selected menu item.
 */
@HiltViewModel
@Suppress("LongParameterList")
internal class MainViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    profileManager: Lazy<ProfileManager>,
    private val moviesDao: Lazy<MoviesDao>,
    private val menuListRepository: MenuListRepository,
    languageProvider: LanguageProvider,
) : ViewModel(), MainContract {

    /**
     * With unlimited capacity, trySend does not fail for lack of room, so effects wait until the
     * UI collects them. receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<MainContract.Effect>(Channel.UNLIMITED)
    override val effects = effectChannel.receiveAsFlow()
    /**
     * isLoading starts false and becomes true only when observeHeaderMenuItemsForProfile begins a
     * load.
     */
    private val mutableState = MutableStateFlow(MainContract.State(isLoading = false))
    override val state: StateFlow<MainContract.State> = mutableState.asStateFlow()
    /**
     * onRetryClicked writes ForceFresh.forceNow() here. When that differs from the held value,
     * combine emits again and the menu reloads with the same profile and language.
     */
    private val forceFreshFlow = MutableStateFlow(ForceFresh())

    /**
     * combine emits nothing until all three flows have emitted once, then emits on any change.
     * profileManager.get() runs during construction, so that Lazy is resolved immediately.
     */
    private val profileAndLanguage = combine(
        profileManager.get().getSelectedProfileFlow(),
        languageProvider.observeRemoteLanguage(),
        forceFreshFlow,
    ) { selectedProfile, lang, forceFresh ->
        Triple(selectedProfile, lang, forceFresh)
    }

    private val messages = MutableLiveData<Event<StringResource>>()
    private val backPressedEvents = MutableLiveData<Event<ErrorFragmentBackPressed>>()

    val backPressedLiveData: LiveData<Event<ErrorFragmentBackPressed>>
        get() = backPressedEvents

    val messagesLiveData: LiveData<Event<StringResource>>
        get() = messages

    init {
        Timber.d("init=%s", this)
        observeHeaderSelectedIndex()
        observeHeaderMenuItemsForProfile()
        // Copies each current language into state.remoteLanguage. The menu load is driven by
        // observeRemoteLanguage instead.
        languageProvider.observeCurrentLanguage().onEach {
            mutableState.update { state ->
                state.copy(remoteLanguage = it)
            }

        }.launchIn(viewModelScope)
    }

    fun onPagingStateChanged(wrapper: PagingStateWrapper) {
        // This only turns the grid on. onMenuItemClicked turns it back off.
        onShouldShowGrid(wrapper.forceGrid)
        // showLogo is true only when all three flags are false. For example, forceGrid=false,
        // isEmpty=false and isLoading=false show the logo, while any single true hides it.
        updateLoadingState(
            shouldShowGrid = wrapper.forceGrid,
            isResultEmpty = wrapper.isEmpty,
            isRefreshing = wrapper.isLoading,
        )
    }

    fun clearCache() {
        // The delete runs on the IO dispatcher and is not awaited by the caller.
        viewModelScope.launch(ioDispatcher) { moviesDao.get().deleteAllMovies() }
    }

    private fun collectHeaderMenuItems(headerMenuItems: List<HeaderMenuItem>) {
        mutableState.update { state ->
            val navBarUiViews = headerMenuItems.toNavBarUiViews()

            // The default is chosen in order: the first item whose isDefault() is true, else the
            // first LIST item, else the first item whose link equals DEFAULT_HEADER_KEY, else
            // null.
            val default = headerMenuItems.firstOrNull { it.isDefault() }
                ?: headerMenuItems.firstOrNull { it.type == HeaderMenuItem.Type.LIST }
                ?: headerMenuItems.firstOrNull { it.link == DEFAULT_HEADER_KEY }

            // This runs inside the update lambda, which MutableStateFlow.update may rerun on
            // contention. A rerun is harmless because updateDefaultFocus writes only while no key
            // is stored.
            updateDefaultFocus(default)
            // This clears the loading flag set in observeHeaderMenuItemsForProfile.
            state.copy(headerMenuItems = navBarUiViews.toImmutableList(), isLoading = false)
        }
    }

    private fun convertToGrid() {
        Timber.d("convertToGrid")
        // This only sets the grid on; onMenuItemClicked is the one place that sets it back to
        // false.
        mutableState.update { state ->
            state.copy(forceGridLayout = true)
        }
    }

    private fun sendCloseMenuEffect() {
        Timber.d("send close menu effect")
        effectChannel.trySend(MainContract.Effect.CloseMenu)
    }

    private fun sendOpenMenuEffect() {
        Timber.d("send open menu effect")
        effectChannel.trySend(MainContract.Effect.OpenMenu)
    }

    override fun onEvent(event: MainContract.Event) {
        Timber.d("event(), event=[%s]", event)
        when (event) {

            MainContract.Event.MenuOpened -> {
                mutableState.update { state ->
                    state.copy(isExpanded = true)
                }
            }

            MainContract.Event.MenuClosed -> {
                mutableState.update { state ->
                    state.copy(isExpanded = false)
                }
            }

            is MainContract.Event.OnKeyDown ->
                onKeyDown(event)

            is MainContract.Event.OnMenuFocusChanged ->
                onMenuFocusChanged(event)

            is MainContract.Event.OnFocusSearch ->
                onFocusSearch(event)

            is MainContract.Event.OnListItemClicked ->
                onMenuItemClicked(event.navBarItem.key)

            is MainContract.Event.OnProfileChanged ->
                resetSelectedHeaderIndex()

        }

    }

    /**
     * Writing NO_INDEX (-1) flows through observeHeaderSelectedIndex into state.selectedPosition.
     */
    private fun resetSelectedHeaderIndex() = savedStateHandle.set(
        KEY_SELECTED_HEADER_INDEX,
        NO_INDEX,
    )

    private fun withProfile(
        menuItems: List<HeaderMenuItem>, profile: Profile?,
    ): List<HeaderMenuItem> {
        // Only the first PROFILE item receives the profile. For example, [LIST, PROFILE, LIST]
        // gives index 1, which is replaced by a copy. With no PROFILE item, the index is -1 and
        // the input list itself is returned.
        val profileIndex =
            menuItems.indexOfFirst {
                it.type == HeaderMenuItem.Type.PROFILE
            }
        Timber.d("profileIndex=%s", profileIndex)
        return if (profileIndex >= 0) {
            menuItems.toMutableList().apply {
                this[profileIndex] = menuItems[profileIndex].copy(profile = profile)
            }
        } else {
            menuItems
        }
    }

    private fun onShouldShowGrid(shouldShowGrid: Boolean) {
        if (shouldShowGrid) {
            convertToGrid()
        }
    }

    private fun updateLoadingState(
        shouldShowGrid: Boolean,
        isResultEmpty: Boolean,
        isRefreshing: Boolean,
    ) {
        mutableState.update { state ->
            state.copy(showLogo = !shouldShowGrid && !isResultEmpty && !isRefreshing)
        }
    }

    private fun observeHeaderMenuItemsForProfile() {
        Timber.d("observeHeaderMenuItemsForProfile")
        // flatMapLatest cancels an unfinished load as soon as a new profile, language or retry
        // value arrives.
        profileAndLanguage
            .flatMapLatest { (profile, lang, forceFresh) ->
                Timber.d("profileAndLanguage, forceFresh=%s", forceFresh)
                Timber.d("profileAndLanguage, profile=%s", profile)
                Timber.d("profileAndLanguage, language=%s", lang)

                // This sets loading before each load; collectHeaderMenuItems clears it when items
                // arrive, and a failed load clears it too.
                mutableState.update { it.copy(isLoading = true) }
                // Wrapping the call in flow {} moves exceptions from the suspend
                // observeMenuWithProfile call into this inner catch. A failed load then clears
                // isLoading and ends with no items, while the outer collection keeps running for
                // later triples.
                flow<List<HeaderMenuItem>> { emitAll(observeMenuWithProfile(profile, lang)) }
                    .catch { cause: Throwable ->
                        Timber.e(cause, "While observeMenuWithProfile")
                        mutableState.update { it.copy(isLoading = false) }
                    }
            }
            .catch { cause: Throwable ->
                Timber.e(cause, "While selectedProfileAndLanguageWithRefreshHandle")
            }.flowOn(ioDispatcher)
            .onEach {
                collectHeaderMenuItems(it)
            }.launchIn(viewModelScope)
    }

    private fun observeHeaderSelectedIndex() {
        viewModelScope.launch {
            // getStateFlow first emits the stored value, or NO_INDEX if none is stored, and then
            // every later write from saveSelectedHeaderIndex or resetSelectedHeaderIndex.
            savedStateHandle.getStateFlow(KEY_SELECTED_HEADER_INDEX, NO_INDEX)
                .collectLatest { index ->
                    mutableState.update { state ->
                        state.copy(selectedPosition = index)
                    }
                }
        }

        viewModelScope.launch {
            // currentListId follows this key, so both onMenuItemClicked and updateDefaultFocus
            // change the current list through it.
            savedStateHandle.getStateFlow<String?>(KEY_SELECTED_MENU_ITEM, null)
                .collectLatest { menuItem ->
                    Timber.d("onKEY_SELECTED_MENU_ITEM_changed=%s", menuItem)
                    mutableState.update { state ->
                        state.copy(currentListId = menuItem)
                    }
                }
        }
    }

    /**
     * A null profile, or an empty levelId, falls back to NoProfile().value. Every call asks the
     * repository for a fresh load. A null inner list becomes an empty list before withProfile
     * runs.
     */
    private suspend fun observeMenuWithProfile(
        profile: Profile?, language: String?,
    ) = menuListRepository.getMenuItems(
        profile?.levelId
            ?.takeIf { it.isNotEmpty() }
            ?: NoProfile().value, language,
        forceFresh = true,
    )?.map { withProfile(it.orEmpty(), profile) } ?: emptyFlow()

    private fun onFocusSearch(event: MainContract.Event.OnFocusSearch) {
        val isMenuClosed = !state.value.isExpanded
        // Nothing happens when isRtl is null. In RTL, FOCUS_RIGHT opens a closed menu, and
        // otherwise FOCUS_LEFT does. FOCUS_UP with the menu closed moves focus to the header
        // instead.
        event.isRtl?.let { isRtl ->
            val rightKeyCode = if (isRtl) View.FOCUS_RIGHT else View.FOCUS_LEFT
            if (isMenuClosed && event.direction == rightKeyCode) {
                sendOpenMenuEffect()
            } else if (isMenuClosed && event.direction == View.FOCUS_UP) {
                effectChannel.trySend(MainContract.Effect.MoveFocusToHeader)
            }
        }
    }

    private fun onKeyDown(event: MainContract.Event.OnKeyDown) {
        val isMenuClosed = !state.value.isExpanded
        val keyCode = event.keyCode

        // should open menu use case
        val shouldOpenMenu = shouldOpenMenu(keyCode, state.value.isMenuFocused, isMenuClosed)
        if (shouldOpenMenu) sendOpenMenuEffect()

        // shouldCloseMenu
        val shouldCloseMenu = shouldCloseMenu(keyCode, state.value.isMenuFocused, state.value.isExpanded)
        if (shouldCloseMenu) sendCloseMenuEffect()
    }

    private fun onMenuFocusChanged(event: MainContract.Event.OnMenuFocusChanged) {
        // isMenuFocused stored here is what onKeyDown reads to choose between opening and closing.
        mutableState.update { state ->
            state.copy(
                isMenuFocused = event.focused,
                currentFocusedMenu = event.navBarUiView,
            )
        }
    }

    @VisibleForTesting
    fun onMenuItemClicked(key: String) {
        Timber.d("onMenuItemClicked(), key=%s", key)
        // The grid flag is cleared before the key is stored, so the newly selected list does not
        // start in the grid layout left by the previous one.
        mutableState.update { state ->
            state.copy(forceGridLayout = false)
        }
        savedStateHandle[KEY_SELECTED_MENU_ITEM] = key
    }

    fun onRetryClicked() {
        Timber.d("onRetryClicked()")
        // This reruns the profile and language pipeline even when neither has changed.
        forceFreshFlow.update { ForceFresh.forceNow() }
    }

    fun setWindowAlignOffsetTop(windowAlignOffsetTop: Int) {
        mutableState.update { state ->
            state.copy(topOffset = windowAlignOffsetTop)
        }
    }

    fun saveSelectedHeaderIndex(position: Int) {
        // The index is collected into state.selectedPosition by observeHeaderSelectedIndex.
        savedStateHandle[KEY_SELECTED_HEADER_INDEX] = position
    }

    private fun updateDefaultFocus(defaultMenuItem: HeaderMenuItem?) {
        Timber.d("updateDefaultFocus=%s", defaultMenuItem)
        val currentItemInMemory =
            savedStateHandle.get<String>(KEY_SELECTED_MENU_ITEM)
        // The default is applied only while no key is stored, so menu reloads never overwrite a
        // user's choice. For example, a stored "movies" key survives a reload, while a null key
        // takes defaultMenuItem's link.
        if (currentItemInMemory == null) {
            savedStateHandle[KEY_SELECTED_MENU_ITEM] = defaultMenuItem?.link
        }
    }

    @Suppress("SpellCheckingInspection")
    override fun onCleared() {
        Timber.d("onCleared")
        super.onCleared()
    }

    companion object {
        /**
         * These two keys name the SavedStateHandle entries mirrored into state. DEFAULT_HEADER_KEY
         * is the link compared in the last default fallback.
         */
        const val KEY_SELECTED_HEADER_INDEX = "key_selected_header_index"
        const val KEY_SELECTED_MENU_ITEM = "key_selected_menu_item"
        const val NO_INDEX = -1
        const val DEFAULT_HEADER_KEY = "1"

        /**
         * The menu closes on D-pad left or right only when it is expanded and focus is outside it.
         * For example, right with isMenuFocused=false and isExpanded=true gives true.
         */
        fun shouldCloseMenu(keyCode: Int, isMenuFocused: Boolean, isExpanded: Boolean): Boolean {
            val keyToCloseMenu = keyCode.isDpadLeft() || keyCode.isDpadRight()
            val shouldCloseMenu = keyToCloseMenu && !isMenuFocused && isExpanded
            return shouldCloseMenu
        }

        /**
         * The menu opens on D-pad left or right only while it holds focus and is collapsed. For
         * example, left with focused=true and closed=true gives true, and focused=false gives
         * false.
         */
        fun shouldOpenMenu(keyCode: Int, isMenuFocused: Boolean, isMenuClosed: Boolean): Boolean {
            val keyToOpenMenu = keyCode.isDpadRight() || keyCode.isDpadLeft()
            val shouldOpenMenu = keyToOpenMenu && isMenuFocused && isMenuClosed
            return shouldOpenMenu
        }
    }

}
