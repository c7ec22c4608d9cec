/*
 * Contract for settings screen UI changes: showing and hiding the about text in a guided step's
 * guidance area, and opening the list of supported languages.
 */
package com.melvonex.android.tv.features.settings

import androidx.leanback.app.GuidedStepSupportFragment
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage

interface SettingsViewHolderHandler {
    fun showAboutInfo(
        fragment: GuidedStepSupportFragment,
        aboutInfo: String?,
    )

    fun showSupportedLanguages(fragment: SettingsFragment, languages: List<ProfileMenuLanguage>?)

    fun hideAboutInfo(fragment: GuidedStepSupportFragment)
}
