/*
 * Registers the app's preview channel with the TV provider on Android O and later, and schedules
 * periodic recommendation work. setupRecommendationChannel2 first finds or inserts the channel
 * through getOrCreateChannelId2, then stores its logo and asks the system to make it browsable, so
 * a channel id must exist before those two calls. The functions without the suffix only forward to
 * the suffixed ones.
 */
package com.melvonex.android.tv.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.melvonex.android.tv.R
import com.melvonex.android.tv.services.RecommendationWorkManager
import com.melvonex.androidcore.commons.isAtLeastO
import java.util.concurrent.TimeUnit
import timber.log.Timber

object TvUtil {

    /**
     * Only the id, display name and browsable columns are read from each provider row.
     */
    private val channelProjection = arrayOf(
        TvContractCompat.Channels._ID,
        TvContractCompat.Channels.COLUMN_DISPLAY_NAME,
        TvContractCompat.Channels.COLUMN_BROWSABLE
    )

    /**
     * உருவாக்கு அல்லது கண்டுபிடி appropriate channels என்பதை அறிவிக்க sigle ID
     */
    fun getOrCreateChannelId2(context: Context): Long? {
        timber.log.Timber.d("getOrCreateChannelId()")
        var channelId: Long? = null
        try {
            context.contentResolver.query(
                TvContractCompat.Channels.CONTENT_URI,
                channelProjection,
                null,
                null,
                null
            ).use { cursor ->
                Timber.d("cursor:[%s]", cursor?.count)
                // A null cursor skips the scan and falls through to inserting a new channel.
                cursor ?: return@use
                if (cursor.moveToFirst()) {
                    do {
                        val channel = Channel.fromCursor(cursor)
                        Timber.d("channel:[%s]", channel)
                        // Channels are matched by display name, so changing app_name_en makes the
                        // next call insert a fresh channel instead of reusing the old one.
                        if (channel.displayName == context.resources.getString(R.string.app_name_en)) {
                            // Channel ஏற்கனவே உருவாக்கப்பட்டிருந்தால் அதை திருப்பி பெறுங்கள்.
                            channelId = channel.id
                            timber.log.Timber.i("Channel already exists. Returning channel $channelId from TV Provider.")
                            // Returning from inside use still closes the cursor, since use is
                            // inline.
                            return channelId
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            // A failed query returns null without trying an insert, so channel setup stops.
            return null
        }
        // புதிய சேனலை பதிவேற்று
        try {
            channelId = null
            val channelBuilder = Channel.Builder()
                .setType(TvContractCompat.Channels.TYPE_PREVIEW)
                .setDisplayName(context.resources.getString(R.string.app_name_en))
                .setAppLinkIntentUri(AppLinkHelper.buildStartUri())
            val channelUri: Uri? =
                context.contentResolver.insert(
                    TvContractCompat.Channels.CONTENT_URI,
                    channelBuilder.build().toContentValues()
                )
            Timber.d("channelUri:[%s]", channelUri)
            // A null URI from the insert leaves channelId null, which the caller receives.
            channelUri?.let {
                channelId = ContentUris.parseId(it)
            }
            return channelId
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
        return null
    }

    /**
     * ஒரு ஆண்ட்ராய்டு O + சாதனங்களில் சாத்தியமான பரிந்துரை சேனலை உருவாக்கி இயல்புநிலை சேனல் லோகோவை அமைக்கவும்.
     */
    fun setupRecommendationChannel2(context: Context) {
        val isO = isAtLeastO()
        timber.log.Timber.d("setupRecommendationChannel(), isO:[%s]", isO)

        // Preview channels exist only on Android O and later, so older versions do nothing.
        if (!isO) return

        // Without a channel id neither the logo nor the browsable request has a row to target.
        val channelId = getOrCreateChannelId2(context) ?: return

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.channel_logo)

        val logoStored = ChannelLogoUtils.storeChannelLogo(context, channelId, bitmap)
        Timber.i("Storing Logo: $logoStored")

        // The browsable request is made on every call, even when the channel already existed.
        TvContractCompat.requestChannelBrowsable(context, channelId)
    }

    fun startRecommendationWorker2(context: Context) {
        Timber.d("startRecommendationWorker()")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Runs hourly while a network is connected, the first time after 45 seconds, and failed
        // runs back off exponentially from 15 seconds.
        val periodicWork =
            PeriodicWorkRequest.Builder(
                RecommendationWorkManager::class.java,
                1,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    15,
                    TimeUnit.SECONDS
                )
                .setInitialDelay(
                    45,
                    TimeUnit.SECONDS
                )
                .build()

        // The unique name with CANCEL_AND_REENQUEUE replaces any existing schedule, so repeated
        // calls keep one periodic job but restart its timing.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "Recommendation",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                periodicWork
            )
    }

    fun startRecommendationWorker(context: Context) = startRecommendationWorker2(context)

    fun setupRecommendationChannel(context: Context) = setupRecommendationChannel2(context)

    fun getOrCreateChannelId(context: Context): Long? = getOrCreateChannelId2(context)
}
