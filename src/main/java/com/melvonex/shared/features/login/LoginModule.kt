/*
 * Supplies LogoutHelperDefault wherever LogoutHelper is injected. The binding has no scope of its
 * own.
 */
package com.melvonex.shared.features.login

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {

    @Binds
    abstract fun bindLogoutHelper(impl: LogoutHelperDefault): LogoutHelper
}
