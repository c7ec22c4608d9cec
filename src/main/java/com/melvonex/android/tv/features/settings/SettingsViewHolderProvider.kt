/*
 * Stateless singleton implementation of SettingsViewHolderHandler that animates the guidance views
 * of a guided step and pushes the language picker step.
 */
package com.melvonex.android.tv.features.settings

import androidx.leanback.app.GuidedStepSupportFragment
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage
import com.melvonex.android.tv.commons.changeTextWithFadeAnimation
import com.melvonex.android.tv.commons.toGoneWithScaleAnimation
import com.melvonex.android.tv.commons.toVisibleWithScaleAnimation
import com.melvonex.android.tv.features.supportedLanguages.SupportedLanguagesFragment

object SettingsViewHolderProvider : SettingsViewHolderHandler {
    override fun showAboutInfo(
        fragment: GuidedStepSupportFragment,
        aboutInfo: String?,
    ) {
        fragment.guidanceStylist.iconView?.toGoneWithScaleAnimation()
        fragment.guidanceStylist.titleView?.toGoneWithScaleAnimation()
        // A null aboutInfo still hides the icon and title but keeps the current description.
        aboutInfo?.let {
            fragment.guidanceStylist.descriptionView?.changeTextWithFadeAnimation(it)
        }
    }

    override fun showSupportedLanguages(
        fragment: SettingsFragment,
        languages: List<ProfileMenuLanguage>?,
    ) {
        GuidedStepSupportFragment.add(
            fragment.parentFragmentManager,
            SupportedLanguagesFragment.newInstance(languages!!),
        )
    }

    override fun hideAboutInfo(fragment: GuidedStepSupportFragment) {
        // Clears the text at once, without the fade used when showing it, then brings back the
        // icon and title.
        fragment.guidanceStylist.descriptionView?.setText("")
        fragment.guidanceStylist.iconView?.toVisibleWithScaleAnimation()
        fragment.guidanceStylist.titleView?.toVisibleWithScaleAnimation()
    }
}
