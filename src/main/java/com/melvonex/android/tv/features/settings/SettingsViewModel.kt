/*
 * Starts two backend loads at creation, the about text and the profile menu. Each is a flow of
 * Loading, Success and Error results, and their separate loading flags are merged into one
 * isLoading. A menu success also derives the supported languages. An about failure is kept in the
 * state, while a menu failure is only logged. Debug-eligible users also get live endpoint and
 * debug-flag state. Each public setter checks eligibility again before changing the endpoint or
 * flipping a flag.
 */
package com.melvonex.android.tv.features.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.Result
import com.melvonex.android.domain.features.about.usecases.GetAboutUseCase
import com.melvonex.android.domain.features.flags.DebugFlag
import com.melvonex.android.domain.features.flags.DebugFlags
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuItem
import com.melvonex.android.domain.features.profileMenu.usecases.GetProfileMenuUseCase
import com.melvonex.android.tv.features.settings.TvSettingsContract.Effect
import com.melvonex.android.tv.features.settings.TvSettingsContract.Event
import com.melvonex.android.tv.features.settings.TvSettingsContract.State
import com.talbevio.network.core.utils.BaseUrlProvider
import com.talbevio.network.core.utils.EndpointType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The settings page: the about text and the account menu (its languages) from the backend, and,
 * for debug-eligible users only, the endpoint switch and the debug feature flags.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val getAboutUseCase: GetAboutUseCase,
    private val getProfileMenuUseCase: GetProfileMenuUseCase,
    private val baseUrlProvider: BaseUrlProvider,
    private val debugFlags: DebugFlags,
    private val debugEligibility: DebugEligibility,
    private val errorFormatter: ErrorFormatter,
) : ViewModel(), TvSettingsContract {

    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    override val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(State())
    override val state: StateFlow<State> = mutableState.asStateFlow()

    // The about text and the menu load side by side; the page is loading until both are in.
    private var isAboutLoading = false
    private var isMenuLoading = false

    init {
        loadAbout()
        loadMenu()
        // Eligibility is read once here, so the observers are not started later if it changes
        // after creation.
        if (debugEligibility.isEnabled) {
            observeEndpoint()
            observeDebugFlags()
        }
    }

    override fun onEvent(event: Event) {
        // The page sends no events; its actions call the functions below.
    }

    /**
     * Switches back to the production backend. Debug-eligible users only.
     */
    fun setProductionEndpoint() {
        if (!debugEligibility.isEnabled) return
        baseUrlProvider.updateEndpointType(EndpointType.Production)
    }

    /**
     * Switches to the backend at [input]; false (and nothing changes) when it is not a valid URL
     * or the user is not debug-eligible.
     */
    fun setCustomEndpoint(input: CharSequence): Boolean {
        if (!debugEligibility.isEnabled) return false
        // Surrounding spaces are dropped, and blank input returns false without calling the
        // provider. Otherwise the provider's answer decides, so checking the URL is left to
        // updateEndpointType.
        val url = input.toString().trim()
        if (url.isEmpty()) return false
        return baseUrlProvider.updateEndpointType(EndpointType.Custom(url))
    }

    /**
     * Flips [stabilityFlag] (a debug feature flag). Nothing happens for null or for users who are
     * not debug-eligible.
     */
    fun setStabilityFlag(stabilityFlag: DebugFlag?) {
        // A null flag returns before eligibility is even checked.
        stabilityFlag ?: return
        if (!debugEligibility.isEnabled) return
        viewModelScope.launch {
            // Reads the flag's current value once and stores its opposite: true becomes false and
            // false becomes true.
            val isEnabled = debugFlags.observe(stabilityFlag).first()
            debugFlags.setFlag(stabilityFlag, !isEnabled)
        }
    }

    private fun loadAbout() {
        viewModelScope.launch {
            getAboutUseCase().collect { result ->
                when (result) {
                    // Only the about flag is passed; the menu flag keeps its value through
                    // setLoading's default.
                    Result.Loading -> setLoading(about = true)
                    is Result.Success -> {
                        setLoading(about = false)
                        mutableState.update {
                            // Clearing aboutFailure hides an earlier error once a later load
                            // succeeds.
                            it.copy(about = result.data.about, aboutFailure = null)
                        }
                    }
                    is Result.Error -> {
                        Timber.e(result.exception, "While fetching about")
                        setLoading(about = false)
                        // Any about text already shown is kept; only the failure message is set.
                        mutableState.update {
                            it.copy(aboutFailure = errorFormatter.format(result.exception))
                        }
                    }
                }
            }
        }
    }

    private fun loadMenu() {
        viewModelScope.launch {
            getProfileMenuUseCase().collect { result ->
                when (result) {
                    Result.Loading -> setLoading(menu = true)
                    is Result.Success -> {
                        setLoading(menu = false)
                        // Only items of the LANG type count, and their language lists are joined
                        // in menu order. For example, two LANG items with [a] and [b, c] give [a,
                        // b, c]; with no LANG item the list is empty.
                        val menu = result.data.menu
                        mutableState.update {
                            it.copy(
                                menu = menu,
                                supportedLanguages = menu
                                    .filter { item -> item.type == ProfileMenuItem.LinkType.LANG }
                                    .flatMap { item -> item.languages },
                            )
                        }
                    }
                    is Result.Error -> {
                        // Without the menu the language entry is simply not offered.
                        Timber.e(result.exception, "While fetching the profile menu")
                        setLoading(menu = false)
                    }
                }
            }
        }
    }

    /**
     * Defaults are the current flags, so callers name only the one they change. For example, if
     * about finishes (false) while the menu is still true, isLoading stays true; it turns false
     * only when both are false.
     */
    private fun setLoading(about: Boolean = isAboutLoading, menu: Boolean = isMenuLoading) {
        isAboutLoading = about
        isMenuLoading = menu
        mutableState.update { it.copy(isLoading = about || menu) }
    }

    private fun observeEndpoint() {
        viewModelScope.launch {
            // catch logs the error and ends the flow, so endpoint updates stop without the failure
            // reaching the scope.
            baseUrlProvider.observeEndpoints()
                .catch { Timber.e(it, "While observing the endpoint") }
                .collect { endpointType ->
                    mutableState.update { it.copy(endpointType = endpointType) }
                }
        }
    }

    private fun observeDebugFlags() {
        viewModelScope.launch {
            // One flow per DebugFlag entry, combined into a list in entry order. The list is
            // emitted once every flow has a value, and again on any change.
            combine(DebugFlag.entries.map(debugFlags::observeState)) { it.toList() }
                .catch { Timber.e(it, "While observing debug flags") }
                .collect { flags ->
                    mutableState.update { it.copy(debugFeatureFlags = flags) }
                }
        }
    }
}
