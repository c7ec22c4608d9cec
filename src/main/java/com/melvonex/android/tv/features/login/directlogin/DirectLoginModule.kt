package com.melvonex.android.tv.features.login.directlogin

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface DirectLoginModule {
    /**
     * One presenter per DirectLoginViewModel; it lives and dies with the view model.
     */
    @Binds
    @ViewModelScoped
    fun bindDirectLoginPresenter(impl: DirectLoginPresenterDefault): DirectLoginPresenter
}
