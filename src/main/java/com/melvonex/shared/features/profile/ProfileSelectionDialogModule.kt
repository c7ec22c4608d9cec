/*
 * Binds ProfileSelectionDialog to ProfileSelectionDialogImpl in the activity component, where the
 * @ActivityContext Context that the implementation needs is available.
 */
package com.melvonex.shared.features.profile

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
abstract class ProfileSelectionDialogModule {

    @Binds
    abstract fun bindProfileSelectionDialog(
        profileSelectionDialogImpl: ProfileSelectionDialogImpl,
    ): ProfileSelectionDialog
}
