/*
 * A Leanback guided step with two actions, whose ids are matched in onGuidedActionClicked. The
 * language code arrives through the arguments that newInstance sets. Confirming stores the code
 * with LanguageProvider, pops back past the language list, and then asks the hosting
 * LeanbackActivity to apply the locale.
 */
package com.melvonex.android.tv.features.confirmation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.supportedLanguages.SupportedLanguagesFragment
import com.melvonex.android.tv.ui.activities.LeanbackActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Asks whether the app should switch to the chosen language. Yes saves the language and applies
 * it to the app (the screens are recreated in it); no goes back to the language list.
 */
@AndroidEntryPoint(GuidedStepSupportFragment::class)
class ChangeLangConfirmationFragment : Hilt_ChangeLangConfirmationFragment() {

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * Empty when the arguments or the key are missing, and changeLanguage treats empty like a
     * cancel.
     */
    private val languageCode: String
        get() = arguments?.getString(ARG_LANGUAGE_CODE).orEmpty()

    /**
     * Title and description come from resources, the breadcrumb is empty and no icon is shown.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(
            getString(R.string.change_language),
            getString(R.string.change_language_confirmation),
            "",
            null,
        )

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions.add(
            GuidedAction.Builder(requireContext())
                .id(ACTION_CONFIRM)
                .title(R.string.yes)
                .build(),
        )
        actions.add(
            GuidedAction.Builder(requireContext())
                .id(ACTION_CANCEL)
                .title(R.string.no)
                .build(),
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            ACTION_CONFIRM -> changeLanguage()
            // Nothing is changed; only this step is popped, so the language list shows again.
            ACTION_CANCEL -> parentFragmentManager.popBackStack()
        }
    }

    private fun changeLanguage() {
        val language = languageCode
        Timber.tag("locale").d("changeLanguage(), language=%s", language)
        // Without a code nothing is saved, and the step closes as if No was chosen.
        if (language.isEmpty()) {
            parentFragmentManager.popBackStack()
            return
        }
        languageProvider.updateEnforcedLanguage(language)
        // The language list and this step close first, so the recreated screen opens on the page
        // the list was opened from.
        val leanbackActivity = activity as? LeanbackActivity
        // POP_BACK_STACK_INCLUSIVE also removes the SupportedLanguagesFragment entry itself, not
        // just the steps above it.
        popBackStackToGuidedStepSupportFragment(
            SupportedLanguagesFragment::class.java,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
        // If the host is not a LeanbackActivity, the language is still saved but is not applied
        // here.
        leanbackActivity?.updateAppLocale(language)
    }

    companion object {
        const val ARG_LANGUAGE_CODE = "arg_language_code"

        private const val ACTION_CONFIRM = 1L
        private const val ACTION_CANCEL = 2L

        /**
         * Sets the code in the arguments; a fragment built with the bare constructor has no code,
         * so confirming only closes it.
         */
        fun newInstance(languageCode: String): ChangeLangConfirmationFragment =
            ChangeLangConfirmationFragment().apply {
                arguments = bundleOf(ARG_LANGUAGE_CODE to languageCode)
            }
    }
}
