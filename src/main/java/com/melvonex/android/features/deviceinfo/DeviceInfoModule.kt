/*
 * Supplies DeviceOsHelper to the singleton component as a DeviceOsHelperDefault on the application
 * context. It has no scope, so each injection point gets a new instance.
 */
package com.melvonex.android.features.deviceinfo

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DeviceInfoModule {
    @Provides
    fun provideDeviceOsHelper(@ApplicationContext context: Context): DeviceOsHelper =
        DeviceOsHelperDefault(context)
}
