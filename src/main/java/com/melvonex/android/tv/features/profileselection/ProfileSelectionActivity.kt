/*
 * Hosts the profile selection screen as a Hilt-enabled Leanback activity whose own work is just
 * setting its layout. Hilt fills the injected language provider and debug eligibility members that
 * the base class declares, and createIntent builds the explicit intent used to start the activity.
 */
package com.melvonex.android.tv.features.profileselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.ui.activities.LeanbackActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LeanbackActivity::class)
@StabilityInferred(parameters = 0)
class ProfileSelectionActivity : Hilt_ProfileSelectionActivity() {
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_selection)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            // The intent carries no extras, so the screen needs no input to start.
            return Intent(context, ProfileSelectionActivity::class.java)
        }
    }
}
