/*
 * Hosts the settings screen as a Hilt-injected Leanback activity that inflates activity_settings
 * and is opened through createIntent.
 */
package com.melvonex.android.tv.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.ui.activities.LeanbackActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LeanbackActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {
    /**
     * Hilt assigns these during the super.onCreate call, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the caller starts it.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, SettingsActivity::class.java)
    }
}
