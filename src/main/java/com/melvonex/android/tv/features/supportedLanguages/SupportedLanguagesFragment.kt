/*
 * Shows a guided-step screen that lists the languages passed in its arguments as single-choice
 * actions, with the current language checked. newInstance stores the list in the bundle.
 * onCreateActions reads it back and turns each entry into an action that carries its language code
 * as data, and it appends a Persian entry when debug eligibility holds. Clicking an action whose
 * code differs from LanguageProvider's current code pushes a confirmation fragment onto the parent
 * fragment manager. Clicking the language already in use does nothing.
 */
package com.melvonex.android.tv.features.supportedLanguages

import com.melvonex.android.tv.features.locale.languageCode
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.applyHeaderBackground
import com.melvonex.android.tv.features.confirmation.ChangeLangConfirmationFragment
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.garrinix.android.leanbacktrackselector.DataGuidedAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GuidedStepSupportFragment::class)
class SupportedLanguagesFragment : Hilt_SupportedLanguagesFragment() {

    @Inject
    lateinit var debugEligibility: DebugEligibility

    @Inject
    lateinit var languageProvider: LanguageProvider


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderBackground()
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {

        // The list is read with an unchecked cast. If the arguments or the key are missing,
        // casting null to a non-null List throws, so the fragment has to be created through
        // newInstance.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val languages = arguments?.get(ARG_SUPPORTED_LANGUAGES) as List<ProfileMenuLanguage>

        val supportedLanguageActions = languages.map { createLanguageAction(it) }
        actions.addAll(supportedLanguageActions)
        // The debug entry is added after the passed-in languages, so it appears last, and its code
        // and id are fixed here rather than taken from the arguments.
        if (debugEligibility.isEligible()) {
            actions.add(
                createLanguageAction(
                    language =
                        ProfileMenuLanguage(
                            languageCode = "fa",
                            languageTitle = getString(R.string.persian_debug),
                            languageId = 3259,
                        ),
                ),
            )
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?) =
        GuidanceStylist.Guidance(getString(R.string.change_language), "", "", null)

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Reads the language code stored as the action's data. An action that is not a
        // DataGuidedAction, or one with no data, yields null.
        val selectedLanguageCode = (action as? DataGuidedAction<*>)?.data as String?

        if (selectedLanguageCode != languageProvider.languageCode) {
            // If the selected code is null while the current code is not, the two differ, and the
            // confirmation opens with "fa" in place of the missing code.
            val confirmationFragment =
                ChangeLangConfirmationFragment.newInstance(selectedLanguageCode ?: "fa")
            GuidedStepSupportFragment.add(parentFragmentManager, confirmationFragment)
        }
    }

    /**
     * All actions share the default check set, so checking one unchecks the others like radio
     * buttons. The id is the language id, and an action starts checked only when its code equals
     * the provider's current code.
     */
    fun createLanguageAction(language: ProfileMenuLanguage) =
        DataGuidedAction.Factory.Builder<String>(requireContext())
            .id(language.languageId)
            .title(language.languageTitle)
            .editable(false)
            .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
            .checked(languageProvider.languageCode == language.languageCode)
            .data(language.languageCode)
            .build()

    companion object {
        const val ARG_SUPPORTED_LANGUAGES = "arg_supported_languages"
        fun newInstance(
            supportedLanguages: List<ProfileMenuLanguage>,
        ): SupportedLanguagesFragment =
            SupportedLanguagesFragment().apply {
                // Wrapping the list in an ArrayList gives bundleOf a Serializable value to store,
                // and onCreateActions casts it back to a List.
                arguments = bundleOf(
                    ARG_SUPPORTED_LANGUAGES to ArrayList(supportedLanguages)
                )
            }

    }
}
