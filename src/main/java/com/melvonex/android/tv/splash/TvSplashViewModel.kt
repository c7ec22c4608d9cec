/*
 * Runs the TV splash flow: it fetches remote config through the update presenter, mirrors the
 * presenter's state into SplashContract.State and forwards its effects. Alongside this, each
 * language and profile pair preloads the header menu when the cache has no entry, with
 * isFetchingMenu set for as long as the load runs. Once config is handled, launch is held until 2
 * s after the fetch start and, if the menu is still loading, until 10 s. The fetch start time is
 * kept in SavedStateHandle and read back when the launch is timed.
 */
package com.melvonex.android.tv.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.features.list.di.MenuLoadKey
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.melvonex.android.domain.features.profiles.models.NoProfile
import com.melvonex.android.tv.features.home.toNavBarUiViews
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.shared.features.profile.ProfileManager
import com.melvonex.shared.features.profile.selectedProfileFlow
import com.melvonex.update.common.UpdateContract
import com.melvonex.update.common.UpdatePresenter
import com.melvonex.update.models.UpdateViewState
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.get
import com.talbevio.network.features.menu.NetworkMenu
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

const val CONFIG_FETCH_TIMEOUT_MS = 10_000

const val CONFIG_FETCH_START_TIME_MS_KEY = "config_fetch_start_time_ms"

/**
 * TVSplashViewModel - Integrates the update library.
 */
@HiltViewModel
class TvSplashViewModel
    @Inject
    constructor(
        val languageProvider: LanguageProvider,
        private val errorFormatter: ErrorFormatter,
        private val updatePresenter: UpdatePresenter,
        private val savedStateHandle: SavedStateHandle,
        private val menuStore: Store<MenuLoadKey, List<HeaderMenuItem>>,
        private val menuCache: Cache<MenuLoadKey, List<NetworkMenu>, List<HeaderMenuItem>>,
        private val profileManager: ProfileManager,
        private val debugEligibility: DebugEligibility,
    ) : ViewModel(),
        SplashContract {
        // A capacity of Int.MAX_VALUE makes the channel unlimited, so send never suspends;
        // receiveAsFlow hands each effect to only one collector.
        private val effectChannel = Channel<SplashContract.Effect>(Int.MAX_VALUE)
        override val effects: Flow<SplashContract.Effect> = effectChannel.receiveAsFlow()

        // Starts in loading until the presenter's first state arrives.
        private val mutableState =
            MutableStateFlow(SplashContract.State(isLoading = true))

        override val state: StateFlow<SplashContract.State> = mutableState.asStateFlow()

        init {
            Timber.d("TvSplashViewModel.init(%s)", this)
            setupUpdateLibrary()

            // combine emits only after both flows have emitted once, then on every change of
            // either. onEach runs fetchMenu inside collect, so a new pair waits until the previous
            // fetch ends.
            viewModelScope.launch {
                languageProvider
                    .observeCurrentLanguage()
                    .combine(profileManager.selectedProfileFlow) { language, profile ->
                        language to profile
                    }
                    .onEach { (language, profile) ->
                        fetchMenu(language, profile?.levelId)
                    }.collect()
            }
        }

        // The three coroutines run concurrently, so the config fetch can finish before or after
        // the first presenter state is bound.
        private fun setupUpdateLibrary() {
            viewModelScope.launch {
                handleLanguageAndUpdateState()
            }

            viewModelScope.launch {
                updatePresenter.state.collect { bindUpdateState(it) }
            }

            // Download failures become a splash effect with a formatted message; every other
            // presenter effect is wrapped and passed on as it is.
            viewModelScope.launch {
                updatePresenter.effects.collect {
                    if (it is UpdateContract.Effect.UpdateDownloadFailed) {
                        effectChannel.send(
                            SplashContract.Effect.UpdateDownloadFailed(
                                errorFormatter.format(
                                    it.readThrowable(),
                                ),
                            ),
                        )
                    } else {
                        effectChannel.send(SplashContract.Effect.UpdateEffects(it))
                    }
                }
            }
        }

        // Acts only after markConfigFetched has set the flag. If an update view is showing, the
        // flag is cleared so the dialog stays up; otherwise the launch timing runs as after a
        // handled config.
        fun onLocaleChanged() {
            val wasPendingForConfigChange = mutableState.value.configChangeUnderway
            val hasUpdate = mutableState.value.hasAnyUpdate()

            Timber.d(
                "after locale changed, wasPendingForConfigChange=%s, hasUpdate=%s",
                wasPendingForConfigChange,
                hasUpdate,
            )

            if (!wasPendingForConfigChange) return
            // Both branches leave configChangeUnderway false: directly here, or through
            // launchTheApp after the wait.
            when {
                hasUpdate -> {
                    mutableState.update { it.copy(configChangeUnderway = false) }
                }

                else -> {
                    // no update pending, proceed
                    viewModelScope.launch {
                        onRemoteConfigFullyHandled()
                    }
                }
            }
        }

        // Only for debug-eligible users and only for a file update dialog, two fixed lines are put
        // before the dialog's message; every other state is returned unchanged.
        private fun UpdateViewState.withDebugInfo(): UpdateViewState {
            if (debugEligibility.isEligible()) {
                return when (this) {
                    is UpdateViewState.FileUpdateDialog -> {
                        copy(
                            messageText = "(2.6.0)\n(40212232)\n$messageText",
                        )
                    }

                    else -> this
                }
            }
            return this
        }

        // Sets the flag that onLocaleChanged needs before it proceeds; launchTheApp clears it
        // again.
        fun markConfigFetched() {
            mutableState.update {
                it.copy(configChangeUnderway = true)
            }
        }

        // Each presenter state overwrites all update-related fields; configChangeUnderway and
        // isFetchingMenu keep their current values.
        private fun bindUpdateState(updateState: UpdateContract.State) {
            Timber.d("bindUpdateState(), isLoading=%s", updateState.isLoadingState)
            Timber.d("bindUpdateState(), hasUpdate=%s", updateState.hasUpdateView)
            Timber.d("bindUpdateState(), updateDenied=%s", updateState.isUpdateDenied)
            Timber.d("bindUpdateState(), isLoading=%s", updateState.isLoadingState)
            Timber.d(
                "bindUpdateState(), configChangeUnderway=%s",
                mutableState.value.configChangeUnderway,
            )
            if (updateState.hasUpdateView && !updateState.isUpdateDenied) {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }

            // Null when there is no failure, which also clears a message left from an earlier
            // state.
            val hasConfigLoadError = updateState.readConfigLoadFailure()?.let(errorFormatter::format)

            mutableState.update {
                it.copy(
                    isLoading = updateState.isLoadingState,
                    configLoadFailed = hasConfigLoadError,
                    startMainActivity = updateState.isStartMainActivity,
                    showFileUpdate = updateState.readShowFileUpdate()?.withDebugInfo(),
                    showStoreUpdate = updateState.readShowStoreUpdate(),
                    updateDenied = updateState.isUpdateDenied,
                )
            }

            // A config load failure still launches the app, so the failure message and
            // startMainActivity are set together.
            if (updateState.readConfigLoadFailure() != null) {
                launchTheApp()
            }
        }

        override fun onEvent(event: SplashContract.Event) {
            when (event) {
                // Retry reruns the whole config fetch and overwrites the saved start time, so the
                // launch wait is counted from the retry.
                SplashContract.Event.Retry -> viewModelScope.launch { handleLanguageAndUpdateState() }
            }
        }

        // Runs only for its side effect of filling the menu store; the mapped views are only
        // logged.
        private suspend fun fetchMenu(
            language: String,
            profileId: String?,
        ) {
            // A null or empty level id falls back to NoProfile's default, so the request always
            // carries a profile value.
            val menuRequestProfileId = profileId?.takeIf { it.isNotEmpty() } ?: NoProfile.createDefault()
            val menuLoadKey = MenuLoadKey(language, menuRequestProfileId, includeSideMenu = true)
            // An empty cache for this key means no menu is stored yet; otherwise nothing is
            // fetched and isFetchingMenu is not touched.
            val shouldFetchMenu = menuCache.isEmpty(menuLoadKey)
            Timber.d(
                "fetchMenu(), empty=%s, language=%s, profileId=%s",
                shouldFetchMenu,
                language,
                profileId,
            )
            if (shouldFetchMenu) {
                mutableState.update {
                    it.copy(isFetchingMenu = true)
                }
                try {
                    val menus: List<HeaderMenuItem> = menuStore.get(menuLoadKey)
                    val menuModels = menus.toNavBarUiViews()
                    Timber.d("preload menu done with=%s", menuModels)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "preload menu failed")
                } finally {
                    mutableState.update {
                        it.copy(isFetchingMenu = false)
                    }
                }
            }
        }

        private suspend fun handleLanguageAndUpdateState() {
            Timber.d("setupUpdateLibrary()")
            // Written before the fetch so the launch wait covers the fetch time itself;
            // SavedStateHandle keeps the value across process recreation.
            savedStateHandle["config_fetch_start_time_ms"] = System.currentTimeMillis()
            val config = updatePresenter.fetchRemoteConfig()
            val suggestedLanguage = config?.languageTag
            Timber.tag("locale").d("Server suggested language=[%s]", suggestedLanguage)

            // A supported server language is enforced only when syncRemoteLanguage returns false,
            // and then the launch goes ahead without looking at the update view state.
            if (
                suggestedLanguage != null &&
                languageProvider.isSupportedLanguage(suggestedLanguage) &&
                !languageProvider.syncRemoteLanguage()
            ) {
                languageProvider.updateEnforcedLanguage(suggestedLanguage, true)
                onRemoteConfigFullyHandled()
                return
            }
            // With a null config or any update view state, nothing is launched here.
            if (config?.viewState == UpdateViewState.NoUpdate.instance) {
                onRemoteConfigFullyHandled()
            }
        }

        // Clears configChangeUnderway, so a later onLocaleChanged does nothing. It can run more
        // than once, for example after a config failure and again after a wait.
        private fun launchTheApp() {
            Timber.d("launchTheApp()")
            mutableState.update {
                it.copy(isLoading = false, startMainActivity = true, configChangeUnderway = false)
            }
        }

        // Clears only updateDenied; the next presenter state sets it again from isUpdateDenied.
        fun resetState() {
            mutableState.update {
                it.copy(updateDenied = false)
            }
        }

        private suspend fun onRemoteConfigFullyHandled() {
            val fetchConfigStartTime =
                savedStateHandle.get<Long>("config_fetch_start_time_ms")
                    ?: 0L

            // The elapsed time is read again after the delay, so the menu budget below is counted
            // from the fetch start. Example: 500 ms elapsed gives a 1,500 ms wait here, then up to
            // 8,000 ms more if the menu is still loading. With no saved start time, the fallback
            // of 0 makes the elapsed time the whole epoch, so no wait happens.
            val timeSpentSoFar = System.currentTimeMillis() - fetchConfigStartTime
            Timber.d("onRemoteConfigFullyHandled timeSpentSoFar=%s", timeSpentSoFar)
            if (timeSpentSoFar < DEFAULT_WAIT_BEFORE_APP_LAUNCH) {
                delay(DEFAULT_WAIT_BEFORE_APP_LAUNCH - timeSpentSoFar)
            }
            val elapsedAfterWait = System.currentTimeMillis() - fetchConfigStartTime
            // Read once here. The launch below fires after the full remaining time even if the
            // menu finishes sooner.
            val isFetchingMenu = mutableState.value.isFetchingMenu
            Timber.d("onRemoteConfigFullyHandled(), isFetchingMenu=%s", isFetchingMenu)
            if (isFetchingMenu) {
                // Example: with 10,400 ms elapsed after the wait, the app launches at once without
                // waiting for the menu.
                if (elapsedAfterWait >= MAX_TIME_ALLOCATED_FOR_MENU_FETCHING_OP) {
                    launchTheApp()
                } else {
                    // Run in its own coroutine so this function returns without waiting. Example:
                    // 2,300 ms elapsed gives a 7,700 ms wait before launching.
                    viewModelScope.launch {
                        val remainingTimeForMenuFetchingOp =
                            MAX_TIME_ALLOCATED_FOR_MENU_FETCHING_OP - elapsedAfterWait
                        delay(remainingTimeForMenuFetchingOp)
                        Timber.d("waited %sms for menu to finish", remainingTimeForMenuFetchingOp)
                        launchTheApp()
                    }
                }
            } else {
                launchTheApp()
            }
        }

        // Passes UI actions straight to the presenter; their results come back through the state
        // and effect collectors set up at creation.
        fun sendUpdateEvent(event: UpdateContract.Event) {
            updatePresenter.onEvent(event)
        }

        override fun onCleared() {
            super.onCleared()
            Timber.d("onCleared()")
        }

        companion object {
            /**
             * In milliseconds, counted from the saved fetch start: the shortest time the splash
             * stays before launch.
             */
            private const val DEFAULT_WAIT_BEFORE_APP_LAUNCH = 2_000L
            /**
             * In milliseconds, also counted from the fetch start: the most the launch waits for a
             * menu load still running.
             */
            private const val MAX_TIME_ALLOCATED_FOR_MENU_FETCHING_OP = 10_000L
        }
    }
