/*
 * Abstract @Binds methods map the TV auth interactor and SabaAnalytics onto shared interfaces, and
 * the companion's @Provides builds FirebaseAnalytics, which a @Binds method cannot create.
 */
package com.melvonex.android.tv.core.di.modules

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.melvonex.android.tv.features.auth.TvAuthInteractor
import com.melvonex.base.Analytics
import com.norteto.baseandroid.utils.SabaAnalytics
import com.talbevio.network.features.auth.AuthInteractor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * App-wide bindings: the signed-in session and analytics.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    @Binds
    @Singleton
    abstract fun bindAuthInteractor(impl: TvAuthInteractor): AuthInteractor

    /**
     * This binding is unscoped, so whether instances are shared depends on SabaAnalytics itself.
     */
    @Binds
    abstract fun bindAnalytics(impl: SabaAnalytics): Analytics

    companion object {
        /**
         * getInstance returns Firebase's process-wide instance, so this unscoped provider still
         * hands out one object.
         */
        @Provides
        fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)
    }
}
