/*
 * Tracks the app's enforced language in preferences and exposes it both as cached state and as
 * flows. An eager StateFlow follows the languageKey preference on the IO dispatcher and starts
 * from the device's initial locale, so getLanguageCode and the checks built on it read the latest
 * value synchronously. updateEnforcedLanguage2 writes on the main scope: always to languageKey,
 * and to remoteLanguageKey only for remote values. Each observe method wraps one of those two
 * preference streams in a small flow adapter.
 */
package com.melvonex.android.tv.features.locale

import android.content.Context
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.shared.features.debug.DebugKeyValue
import com.melvonex.shared.features.prefs.AppPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class LanguageProviderTV @Inject constructor(
    private val prefStore: AppPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val appContext: Context,
) : LanguageProvider, CoroutineScope {

    /**
     * Main-dispatcher scope that backs coroutineContext. It must be initialised before
     * languageState, because stateIn uses this object as its scope.
     */
    private val scope = MainScope()

    /**
     * Eagerly started, so collection begins at construction. Until the preference emits, the value
     * is getCurrentLanguage(), for example "en" when the initial locale's language is empty.
     */
    private val languageState: StateFlow<String> = observeRemoteLanguage()
        .flowOn(ioDispatcher)
        .stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = getCurrentLanguage(),
        )

    init {
        Timber.d("init()=[%s]", this)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Every language other than English is laid out right-to-left.
    override fun isLanguageEnforced(): Boolean {
        val isRtl = getLanguageCode() != "en"
        Timber.d("isRtl=%s", isRtl)
        return isRtl
    }

    override fun getCurrentLanguage(): String {
        val initialLanguage = InitialLanguage.getInitialLocale(appContext)
        Timber.d("getInitialLanguage()=%s", initialLanguage)
        return initialLanguage.language.ifEmpty { "en" }
    }

    override fun updateEnforcedLanguage(remoteLanguageCode: String, fromRemote: Boolean) =
        updateEnforcedLanguage2(remoteLanguageCode, fromRemote)

    override fun updateEnforcedLanguage2(remoteLanguageCode: String, fromRemote: Boolean) {
        Timber.d("updateEnforcedLanguage(), remoteLang:%s", remoteLanguageCode)
        // Runs later on the main scope, so the method returns before anything is saved.
        launch {
            val currentLanguage = getLanguageCode()
            Timber.d(
                "updateEnforcedLanguage() remoteLanguageCode=[%s], currentLanguage=[%s]",
                remoteLanguageCode,
                currentLanguage,
            )
            // With the debug toggle on, an unchanged language is switched to another one.
            val languageToSave = if (
                DebugKeyValue.isRandomLanguageToggle(appContext) &&
                (currentLanguage == remoteLanguageCode)
            ) {
                // Example: current "en" and remote "en" with the toggle on saves "fa".
                updateSelectedLanguage(currentLanguage, remoteLanguageCode)
            } else {
                remoteLanguageCode
            }
            // languageKey feeds both languageState and observeIsLanguageEnforced, so
            // getLanguageCode reflects this write once the state flow emits.
            prefStore.save(languageKey(), languageToSave)
            if (fromRemote) {
                storeLanguage(languageToSave)
            }
        }
    }

    /**
     * Suspends until the wrapped languageKey flow yields its first Boolean, then returns it.
     */
    override suspend fun syncRemoteLanguage(): Boolean = observeIsLanguageEnforced().first() == true

    override fun isSupportedLanguage(remoteLanguageCode: String): Boolean {
        val local = getLanguageCode()
        Timber.d("isLanguageChanged(), remote=%s, local=%s", remoteLanguageCode, local)
        // True when the remote code differs from the cached one; for example, local "en" and
        // remote "ar" gives true.
        return local != remoteLanguageCode
    }

    override fun getLanguageCode(): String {
        return languageState.value
    }

    override fun observeIsLanguageEnforced(): Flow<Boolean> {
        // The "" default means an unset languageKey reaches LanguageOverrideFlow as an empty
        // string.
        val stringFlow = prefStore
            .observe(
                key = languageKey(),
                default = "",
            )
        return LanguageOverrideFlow(stringFlow)
    }

    override fun observeCurrentLanguage(): Flow<String> {
        // Reads remoteLanguageKey, which is written only for remote updates. The "" default is
        // filtered out, so nothing emits until a value is stored.
        val stringFlow = prefStore
            .observe(
                key = remoteLanguageKey(),
                default = "",
            )
        return NonEmptyStringFlow(upstream = stringFlow)
    }

    override fun observeRemoteLanguage(): Flow<String> {
        // Unlike observeIsLanguageEnforced, an unset languageKey yields the initial locale's
        // language here.
        val stringFlow = prefStore
            .observe(
                key = languageKey(),
                default = getCurrentLanguage(),
            )
            .onEach { Timber.d("getStoredLanguageFlow() returns=%s", it) }
        return StoredLanguageFlow(stringFlow)
    }

    /**
     * Always maps the remote code to a different language: "ar" or "fa" become "en", "en" becomes
     * "fa", and any other code becomes "ar". currentLanguage is only logged.
     */
    private fun updateSelectedLanguage(
        currentLanguage: String,
        remoteLanguageCode: String,
    ): String {
        Timber.d("updateSelectedLanguage() currentLanguage=[%s]", currentLanguage)
        val isAr = remoteLanguageCode == "ar"
        val isFa = remoteLanguageCode == "fa"
        val isEn = remoteLanguageCode == "en"
        return when {
            isAr -> "en"
            isFa -> "en"
            isEn -> "fa"
            else -> "ar"
        }
    }

    private suspend fun storeLanguage(language: String) {
        prefStore.save(remoteLanguageKey(), language)
    }
}
