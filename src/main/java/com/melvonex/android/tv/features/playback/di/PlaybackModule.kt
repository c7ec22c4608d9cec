/*
 * Binds the playback formatter interfaces to their concrete classes in Hilt's fragment component,
 * so fragment-scoped injection of MovieMetadataFormatter or SubtitleLanguageFormatter receives
 * MovieMetadataFormatterDefault or SubtitleLanguageFormatterImpl, and neither binding resolves
 * from activity or singleton scope.
 */
package com.melvonex.android.tv.features.playback.di

import com.melvonex.android.tv.features.playback.SubtitleLanguageFormatter
import com.melvonex.android.tv.features.playback.SubtitleLanguageFormatterImpl
import com.melvonex.android.tv.features.playback.glue.MovieMetadataFormatter
import com.melvonex.android.tv.features.playback.glue.MovieMetadataFormatterDefault
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal interface PlaybackModule {

    @Binds
    fun bindMovieMetadataFormatter(impl: MovieMetadataFormatterDefault): MovieMetadataFormatter

    @Binds
    fun bindSubtitleLanguageFormatter(impl: SubtitleLanguageFormatterImpl): SubtitleLanguageFormatter
}
