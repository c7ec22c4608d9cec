/*
 * Makes CrewBioApi injectable, built from the Retrofit that SharedNetworkModule provides.
 */
package com.talbevio.network.core.di.modules

import com.talbevio.network.features.crewbio.CrewBioApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object CrewBioModule {

    @Provides
    @Singleton
    fun provideCrewBioApi(retrofit: Retrofit): CrewBioApi = retrofit.create(CrewBioApi::class.java)
}
