/*
 * Supplies app-wide Media3 loading factories to Hilt: one singleton DataSource.Factory built on
 * the application context, and an HLS media source factory that loads playlists and segments
 * through it.
 */
package com.melvonex.android.tv.features.playback.exo

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ExoDataSourceFactory {
    @Provides
    @Singleton
    fun provideDataSourceFactory(
        @ApplicationContext context: Context,
    ): DataSource.Factory {
        // DefaultDataSource reads local, asset and content URIs itself and passes http(s) URIs to
        // the wrapped DefaultHttpDataSource factory.
        return DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
    }

    @OptIn(UnstableApi::class)
    @Provides
    @Reusable
    fun provideHlsMediaSourceFactory(factory: DataSource.Factory): HlsMediaSource.Factory {
        // With chunkless preparation off, preparation loads media segments to learn track formats
        // instead of relying only on the playlist.
        return HlsMediaSource.Factory(factory).setAllowChunklessPreparation(false)
    }
}
