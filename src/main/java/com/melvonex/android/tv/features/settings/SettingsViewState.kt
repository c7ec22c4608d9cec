/*
 * Models the settings screen's three outcomes: loading, failed with a string resource message, or
 * loaded with the about text and an optional list of supported languages.
 */
package com.melvonex.android.tv.features.settings

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage

sealed class SettingsViewState {
    data object Loading : SettingsViewState()

    data class Failed constructor(val exception: StringResource) : SettingsViewState()

    data class Loaded constructor(
        val about: String,
        val supportedLanguages: List<ProfileMenuLanguage>?,
    ) : SettingsViewState()
}
