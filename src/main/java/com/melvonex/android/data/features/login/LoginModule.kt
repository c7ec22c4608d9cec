/*
 * Binds the default login repository as the app-wide LoginRepository in Hilt's singleton
 * component.
 */
package com.melvonex.android.data.features.login

import com.melvonex.android.domain.features.login.LoginRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface LoginModule {

    @Binds
    fun bindLoginRepository(impl: LoginRepositoryDefault): LoginRepository
}
