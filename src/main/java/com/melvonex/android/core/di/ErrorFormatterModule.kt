/*
 * Tells Hilt which concrete classes to supply app-wide when code asks for the ErrorFormatter or
 * DeviceDateValidator interfaces.
 */
package com.melvonex.android.core.di

import com.melvonex.android.core.utils.DeviceDateValidator
import com.melvonex.android.core.utils.DeviceDateValidatorDefault
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.ErrorFormatterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface ErrorFormatterModule {
    /**
     * Binds creates nothing itself, so Hilt must be able to build ErrorFormatterImpl on its own.
     */
    @Binds
    fun bindErrorFormatter(impl: ErrorFormatterImpl): ErrorFormatter

    @Binds
    fun bindDeviceDateValidator(deviceDateValidator: DeviceDateValidatorDefault):
        DeviceDateValidator
}
