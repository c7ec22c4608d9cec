/*
 * Provides one UpdateUiManager per fragment. It is built from the activity context, the debug
 * eligibility flag as read at creation, and typefaces taken from TypefaceHelper. Each time the
 * trailing lambda runs, it looks up the activity's fragment tagged update_container and returns it
 * as an UpdateHandler. It returns null if the context is not a FragmentActivity or no matching
 * handler is found.
 */
package com.melvonex.android.tv.features.update

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.core.utils.getBoldTypeface
import com.melvonex.android.core.utils.getRegularTypeface
import com.melvonex.update.common.UpdateHandler
import com.melvonex.update.common.UpdateUiDefault
import com.melvonex.update.common.UpdateUiManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.FragmentScoped

@InstallIn(FragmentComponent::class)
@Module
object TvUpdateModule {

    @FragmentScoped
    @Provides
    fun provideUpdateUiManager(
        @ActivityContext activityContext: Context,
        typefaceHelper: TypefaceHelper,
        debugEligibility: DebugEligibility
    ): UpdateUiManager {
        return UpdateUiDefault(
            activityContext,
            debugEligibility.isEligible(),
            regularTypeface = typefaceHelper.getBoldTypeface(),
            mediumTypeface = typefaceHelper.getRegularTypeface()
        ) {
            (activityContext as? FragmentActivity)
                ?.supportFragmentManager
                ?.findFragmentByTag("update_container") as? UpdateHandler
        }
    }
}
