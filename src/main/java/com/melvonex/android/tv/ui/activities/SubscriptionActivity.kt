/*
 * Shows SubscriptionFragment as the root guided step in the window's content view, with the
 * language provider and debug eligibility injected.
 */
package com.melvonex.android.tv.ui.activities

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.app.GuidedStepSupportFragment

import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.ui.fragments.SubscriptionFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LeanbackActivity::class)
@StabilityInferred(parameters = 0)
class SubscriptionActivity : Hilt_SubscriptionActivity() {
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation, so a recreated activity keeps the restored step instead of
        // stacking another.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(
                this,
                SubscriptionFragment.newInstance(),
                android.R.id.content,
            )
        }
    }
}
