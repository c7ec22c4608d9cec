/*
 * Binds the vitrine styler implementation and provides the title badge drawable, both in each
 * fragment's component. The drawable is loaded through the activity context, so it follows that
 * activity's theme and configuration.
 */
package com.melvonex.android.tv.features.vitrine.di.modules

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.vitrine.VitrineFragmentStyler
import com.melvonex.android.tv.features.vitrine.VitrineFragmentStylerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

/**
 * Title and header styling of the vitrine's browse fragments; the title badge is the app logo.
 */
@Module
@InstallIn(FragmentComponent::class)
interface VitrineHeaderModule {
    @Binds
    fun bindVitrineFragmentStyler(vitrineFragmentStylerImpl: VitrineFragmentStylerImpl): VitrineFragmentStyler

    companion object {
        /**
         * requireNotNull makes a missing drawable fail while injecting, instead of handing a null
         * badge to the styler.
         */
        @Provides
        fun provideTopBadgeDrawable(@ActivityContext context: Context): Drawable =
            requireNotNull(ContextCompat.getDrawable(context, R.drawable.logo_simple))
    }
}
