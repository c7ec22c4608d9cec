/*
 * Fetches a recommendations page from the list API as a background job and publishes its first
 * movie row either as preview programs in the TV provider or as notifications. doWork drives the
 * flow: it checks the device and the retry count, sets up the channel, calls fetchRecoms, and
 * wraps each movie in RecommendationMovie on the IO dispatcher. On the provider path, syncPrograms
 * looks up the channel, calls clearChannelPrograms, then calls insertPrograms, which calls
 * buildPreviewProgram for each item. On the other path, each item's thumbnail goes through
 * getBitmapFromUrl and then postNotification, which uses buildContentIntent for its tap target.
 */
package com.melvonex.android.tv.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.annotation.WorkerThread
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.extensions.showToast
import com.melvonex.android.data.features.list.mappers.NetworkRowMapper
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.Recommendation
import com.melvonex.android.domain.features.list.models.Series
import com.melvonex.android.domain.features.list.models.movieattributes.HasBadge
import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasId
import com.melvonex.android.domain.features.list.models.movieattributes.HasMovieProgress
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle
import com.melvonex.android.domain.features.list.usecases.GetListUseCase
import com.melvonex.android.features.deviceinfo.DeviceOsHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.toHtml
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import com.melvonex.android.tv.utils.AppLinkHelper
import com.melvonex.android.tv.utils.TvUtil
import com.melvonex.androidcore.commons.isAtLeastO
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.fetchBitmap
import com.melvonex.listrowfactory.getLocalizedTitle
import com.talbevio.network.features.vitrine.ListApi

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

import kotlin.math.abs

/**
 * Created by the Hilt worker factory: WorkManager supplies context and params through assisted
 * injection, and the graph supplies the other dependencies. Every run fetches fresh data; the
 * worker keeps no results between runs.
 */
@HiltWorker
class RecommendationWorkManager @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val debugEligibility: DebugEligibility,
    private val deviceOsHelper: DeviceOsHelper,
    private val languageProvider: LanguageProvider,
    private val listApi: ListApi,
    private val mapper: NetworkRowMapper,

    ) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Public tag constant, so callers can tag or look up this work by a fixed string.
         */
        const val RECOMMENDATION_TAG = "Recommendation"
    }

    /**
     * Builds a back stack with the parents of VideoDetailsActivity below the details intent for
     * the movie, so Back from the opened screen goes to its parent activities.
     */
    private fun <T> buildContentIntent(movie: T): PendingIntent
            where  T : HasId, T : HasCover, T : HasTitle {
        val stackBuilder =
            TaskStackBuilder.create(applicationContext).apply {
                addParentStack(VideoDetailsActivity::class.java)
                addNextIntent(AppLinkHelper.createDetailsIntent(applicationContext, movie))
            }

        // The PendingIntent is immutable, and FLAG_UPDATE_CURRENT refreshes the extras of a
        // matching PendingIntent that already exists.
        return stackBuilder
            .getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )!!
    }

    /**
     * Lazy, so the system service is only fetched when the notification path first needs it.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @WorkerThread
    private fun insertPrograms(
        channelId: Long,
        movies: List<Recommendation>,
    ) {
        Timber.d("insertPrograms(), %s channels to be inserted", movies.size)

        // Every program is built before any insert runs, so an exception in buildPreviewProgram
        // stops the batch before any row is written.
        val programs =
            movies.map {
                buildPreviewProgram(channelId, it)
            }
        val insertedProgramsUri = mutableListOf<Uri>()
        programs.forEach { program ->

            val uri: Uri? = applicationContext.contentResolver.insert(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                program.toContentValues(),

                )
            // A null URI from insert is dropped, and the loop goes on with the remaining programs.
            uri?.let {
                insertedProgramsUri.add(it)
            }
        }

        insertedProgramsUri.map {
            ContentUris.parseId(it)
        }.forEach {
            TvContractCompat.buildPreviewProgramUri(it)
        }
    }

    /**
     * Maps one recommendation to a provider row. Weight is always 0, and the content id is the
     * string form of the recommendation id.
     */
    private fun buildPreviewProgram(
        channelId: Long,
        recom: Recommendation,
    ): PreviewProgram {
        val builder = PreviewProgram.Builder()

        return builder
            .setChannelId(channelId)
            .setTitle(getLocalizedTitle(recom.title))
            .setWeight(0)
            .setDescription(recom.description)
            .setContentId(recom.id.toString())
            .setLongDescription(recom.description.toHtml())
            .run {
                // Series are typed as TV series and also carry their season id. Every other
                // recommendation is typed as a movie.
                if (recom is Series) {
                    setType(
                        TvContractCompat.PreviewProgramColumns.TYPE_TV_SERIES,
                    )
                        .setInternalProviderId(recom.serial.seasonId)
                } else {
                    setType(
                        TvContractCompat.PreviewProgramColumns.TYPE_MOVIE,
                    )
                }
            }.apply {
                // The thumbnail and its 16:9 ratio are only set when the backdrop url is not
                // empty, so no row gets a thumbnail from Uri.parse("").
                val backdropUrl = recom.cover.backdrop

                if (backdropUrl.url.isNotEmpty()) {
                    val logoUri: Uri = Uri.parse(backdropUrl.url)
                    setThumbnailAspectRatio(
                        TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_16_9,
                    )
                        .setThumbnailUri(logoUri)
                }
            }.apply {
                val posterUrl = recom.cover.poster.url
                // Poster is only set when the url is not empty
                posterUrl.ifEmpty { null }?.let {
                    setPosterArtUri(Uri.parse(it))
                        .setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_2_3)
                }
                // The intent uri is always set, even when the poster url is empty, because
                // buildBrowseUri receives the raw poster string.
                val previewUri: Uri =
                    AppLinkHelper.buildBrowseUri(recom.id, posterUrl)
                Timber.d("uri=[%s]", previewUri.toString())
                setIntentUri(
                    previewUri,
                )
            }
            .build()
    }

    @WorkerThread
    private fun syncPrograms(
        channelId: Long?,
        newMovies: List<Recommendation>,
    ) {
        Timber.d(
            "syncPrograms(), channelId=[%s], %s newMovies",
            channelId,
            newMovies.size,
        )
        // A null id means getOrCreateChannelId2 produced no channel, so there is nothing to sync
        // into.
        if (channelId == null) {
            Timber.i("Can't sync programs for a null channelId")
            return
        }

        // Any provider error is logged and swallowed, so syncPrograms never fails the job. doWork
        // still returns success in that case.
        try {
            val cursor =
                applicationContext.contentResolver.query(
                    TvContractCompat.buildChannelUri(channelId),
                    null,
                    null,
                    null,
                    null,
                )
            // use closes the cursor on every path. If the channel row is missing, moveToFirst is
            // false, and nothing is cleared or inserted.
            cursor?.use {
                if (it.moveToFirst()) {
                    val channel = Channel.fromCursor(it)
                    // Programs are cleared before the browsable check, so a channel the user hid
                    // ends up with no programs rather than stale ones.
                    clearChannelPrograms(channelId)
                    if (!channel.isBrowsable()) {
                        Timber.i(
                            "Channel is not browsable withId=" +
                                    "$channelId, skipping...",
                        )
                    } else {
                        Timber.i(
                            "Channel is ${channel.isBrowsable()} " +
                                    "inserting new channels: $channelId",
                        )
                        insertPrograms(channelId, newMovies)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "While syncPrograms()")
        }
    }

    @WorkerThread
    private fun clearChannelPrograms(channelId: Long) {
        try {
            // The delete passes no selection, so it targets every row reachable through
            // PreviewPrograms.CONTENT_URI and is not narrowed to channelId. channelId only appears
            // in the log.
            val deletedCount =
                applicationContext.contentResolver
                    .delete(
                        TvContractCompat.PreviewPrograms.CONTENT_URI,
                        null,
                        null,
                    )
            Timber.i(
                "Cleared all programs from channel $channelId, result=[%s]",
                deletedCount,
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Returns failure on non-TV devices and after too many attempts. Otherwise it returns success
     * once publishing finishes, and retry on an exception.
     */
    override suspend fun doWork(): Result {
        showDebugToast("Recom.doWork()")
        if (!deviceOsHelper.isTvDevice()) {
            Timber.d("Running on a non-TV Device")
            showDebugToast("not a tv device")
            return Result.failure()
        }
        // runAttemptCount starts at 0, so attempts 0 through 3 run. A fifth run, with count 4,
        // fails here before doing any work.
        if (runAttemptCount > 3) {
            showDebugToast("3 times failed")
            return Result.failure()
        }
        // The channel setup runs on every attempt, before the fetch.
        TvUtil.setupRecommendationChannel2(applicationContext)

        return try {
            val rows = fetchRecoms()
            showDebugToast("mapped rows=${rows.size}")
            // Only the first BaseRow.Movies row is used, and any later movie rows are ignored. If
            // no such row exists, the list is empty, and the sync or notification step then works
            // on zero items.
            val recommendations =
                withContext(ioDispatcher) {
                    val movies =
                        rows
                            .filterIsInstance<BaseRow.Movies>()
                            .firstOrNull()
                            ?.items
                            ?.map { wrapMovie(it) } ?: emptyList()
                    movies
                }
            Timber.d("received %s recommendations", recommendations.size)
            showDebugToast("received ${recommendations.size} recommendations")
            // When isAtLeastO() holds, recommendations go to a provider channel. Otherwise they
            // are posted as notifications.
            if (isAtLeastO()) {
                val channelId = TvUtil.getOrCreateChannelId2(applicationContext)
                syncPrograms(channelId, recommendations)
            } else {
                // Cancels all of this app's notifications first, so recommendations from an
                // earlier run don't stay alongside the new set.
                notificationManager.cancelAll()
                recommendations.forEachIndexed { index, recommendation ->
                    // Loading the small image
                    val cardImageUrl: String = recommendation.cover.thumbnail.url

                    // Set card image as notification bitmap
                    val recommendationMovieBitmap: Bitmap? =
                        getBitmapFromUrl(cardImageUrl)
                    // The index sets the priority, so earlier items in the row rank higher.
                    postNotification(recommendation, index, recommendationMovieBitmap)
                }
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "while doWork()")
            showDebugToast("failed with $e")
            // In practice the count is at most 3 here, because larger values returned early, so an
            // exception leads to a retry.
            if (runAttemptCount > 3) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    private fun showDebugToast(it: String) {
        if (debugEligibility.isEligible()) {
            // Posted to the main looper with a 500 ms delay, because a toast needs the main thread
            // while the worker runs off it. Toasts only appear when debugEligibility allows them.
            Handler(Looper.getMainLooper()).postDelayed({
                applicationContext.showToast("recom-worker->$it")
            }, 500)
        }
    }

    /**
     * The page type and its url come from the current language code, so the url varies with the
     * app language.
     */
    private suspend fun fetchRecoms(): List<BaseRow<*>> {
        val recomType =
            GetListUseCase
                .Type
                .Page
                .Recommendations(languageProvider.getLanguageCode())
        val param =
            GetListUseCase.Params(
                tagId = recomType.tagId,
                type = recomType,
                profileId = "",
            )
        val recomUrl: String = param.type.url

        showDebugToast(recomUrl)
        Timber.d("RecomUrl=%s", recomUrl)
        val recomResult = listApi.getList(recomUrl)
        showDebugToast("Recom response=${recomResult.rows?.size} rows")
        showDebugToast("Recom response.type=${recomResult.rows?.firstOrNull()?.outputType}")
        // A null rows list from the API becomes an empty list before mapping, so the mapper never
        // receives null.
        val rows = mapper.map(recomResult.rows.orEmpty())
        return rows
    }

    /**
     * Loads a 90x120 center-cropped bitmap. Any exception is logged and turned into null, and the
     * notification is then posted without a large icon.
     */
    private suspend fun getBitmapFromUrl(imageUrl: String) =
        try {
            applicationContext.fetchBitmap(
                imageUrl,
                width = 90,
                height = 120,
                transforms = listOf(Transform.CenterCrop),
            )
        } catch (e: Exception) {
            Timber.e(e, "on getBitmapFromUrl()")
            null
        }

    private fun postNotification(
        recommendation: Recommendation,
        index: Int,
        recommendationMovieBitmap: Bitmap?,
    ) {
        // Priority is PRIORITY_MAX (2) minus the index, with a floor of PRIORITY_MIN (-2). Index 0
        // gives 2, index 3 gives -1, and index 5 gives -3, which is raised to -2.
        val builder =
            NotificationCompat
                .Builder(applicationContext, "recom")
                .setContentTitle(recommendation.title.english)
                .setContentText(recommendation.description)
                .setPriority((NotificationCompat.PRIORITY_MAX - index).coerceAtLeast(NotificationCompat.PRIORITY_MIN))
                .setLocalOnly(true)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(applicationContext, R.color.color_recommend))
                .setCategory("recommendation")
                .setLargeIcon(recommendationMovieBitmap)
                .setSmallIcon(R.drawable.ic_recommendation_item)
                .apply {
                    setContentIntent(buildContentIntent(recommendation))
                }
        // BigPictureStyle is created around the builder, and building through the style also
        // builds the notification.
        val notification = NotificationCompat.BigPictureStyle(builder).build()
        notification?.let {
            // The notification id comes from the recommendation id's hash, so reposting the same
            // recommendation replaces its earlier notification instead of adding a new one.
            notificationManager.notify(abs(recommendation.id.hashCode()), it)
        }
    }

    /**
     * Movies are wrapped by delegation, with no copying of fields.
     */
    private fun wrapMovie(movie: BaseMovie): Recommendation = RecommendationMovie(movie)

    /**
     * Adapts a BaseMovie to Recommendation by delegating title, id, cover, click action, badge and
     * progress to the wrapped movie.
     */
    class RecommendationMovie(
        movie: BaseMovie,
    ) : Recommendation,
        HasTitle by movie,
        HasId by movie,
        HasCover by movie,
        HasClickAction by movie,
        HasBadge by movie,
        HasMovieProgress by movie {
        // The description is always empty for wrapped movies, so the description fields on the
        // provider path and the notification text are empty for these items.
        override val description: String
            get() = ""
    }
}
