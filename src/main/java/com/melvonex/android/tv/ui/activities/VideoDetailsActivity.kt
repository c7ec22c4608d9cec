/*
 * Hosts the details screen for one video and relays continue-watching choices to it. On a fresh
 * start it builds a VideoDetailsFragment from the launching intent and places it in the details
 * container. The intent can carry a parcelled video, a bare uid with display strings, or a web or
 * custom-scheme link; when none of these yields an id, the activity closes without showing
 * anything. The companion's createIntent overloads write the same extra keys the loader reads, so
 * the two sides must keep those keys in step.
 */
package com.melvonex.android.tv.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.ui.fragments.ContinueWatchingFragment
import com.melvonex.android.tv.ui.fragments.VideoDetailsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class VideoDetailsActivity :
    Hilt_VideoDetailsActivity(),
    ContinueWatchingFragment.OnContinueWatchingClickedListener {

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    @Inject
    override lateinit var languageProvider: LanguageProvider

    /**
     * Overrides a property of the superclass with the same container that the fragment transaction
     * and findDetailsFragment use.
     */
    override var containerId: Int = R.id.details_frame_container

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // built only when there is no saved state.
        if (savedInstanceState == null) {
            loadFragmentFromIntent()
        }
    }

    private fun loadFragmentFromIntent() {
        val fragment: VideoDetailsFragment

        // The parcelled video takes priority over a bare uid. Both branches read the same string
        // extras, and any that are missing arrive as null.
        if (intent.hasExtra("arg_main_video")) {
            fragment = VideoDetailsFragment.createInstance(
                intent.getStringExtra(
                    "arg_main_video_uid",
                ),
                intent.getStringExtra(
                    "arg_main_video_cover",
                ),
                intent.getStringExtra(
                    "arg_main_video_title",
                ),
                intent.getStringExtra(
                    "arg_main_video_thumb",
                ),
                intent.getParcelableExtra(
                    "arg_main_video",
                ),
                intent.getBooleanExtra(
                    "arg_detail_no_transform",
                    false,
                ),
            )
        } else if (intent.hasExtra("arg_main_video_uid")) {
            // With a uid but no parcel, the video is passed as null, so the fragment has only the
            // uid and the display strings to start from.
            fragment = VideoDetailsFragment.createInstance(
                intent.getStringExtra(
                    "arg_main_video_uid",
                ),
                intent.getStringExtra("arg_main_video_cover"),
                intent.getStringExtra("arg_main_video_title"),
                intent.getStringExtra("arg_main_video_thumb"),
                null,
                intent.getBooleanExtra(
                    "arg_detail_no_transform",
                    false,
                ),
            )
        } else {
            // With neither extra present, the intent data is treated as a link. A missing URI or
            // scheme ends the activity before any fragment is added.
            val data = intent.data
            val scheme = data?.scheme
            if (data == null || scheme == null) {
                finish()
                return
            } else {
                // Web links carry the id in the second path segment, app links in query parameters
                val id: String
                val name: String
                val thumb: String
                if (scheme == "http" || scheme == "https") {
                    val pathSegments = data.pathSegments
                    if (pathSegments.size <= 1) {
                        finish()
                        return
                    }
                    id = pathSegments[1]
                    name = ""
                    thumb = ""
                } else if (scheme == "filimo") {
                    // A missing id leaves nothing to show; missing name or thumb become empty
                    // strings.
                    id = data.getQueryParameter("id") ?: return finish()
                    name = data.getQueryParameter("name") ?: ""
                    thumb = data.getQueryParameter("thumb") ?: ""
                } else {
                    finish()
                    return
                }

                val isNoTransform = intent.getBooleanExtra(
                    "arg_detail_no_transform",
                    false,
                )
                // Links never carry a cover, so the cover is always an empty string here. Only the
                // custom scheme can supply a name and a thumb.
                fragment = VideoDetailsFragment.createInstance(
                    id,
                    "",
                    name,
                    thumb,
                    intent.getParcelableExtra("arg_main_video"),
                    isNoTransform,
                )
            }
        }

        // replace swaps out whatever the container holds. commit runs asynchronously, so
        // findDetailsFragment can still return null until the transaction executes.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.details_frame_container,
                fragment,
            )
            .commit()
    }

    /**
     * Called by ContinueWatchingFragment. The choice is forwarded only when the container holds a
     * VideoDetailsFragment; otherwise it is dropped silently.
     */
    override fun onContinueClicked() {
        Timber.d("onContinueWatchingClicked() called")
        findDetailsFragment()?.onContinueClicked()
    }

    override fun onStartOverClicked() {
        Timber.d("onStartOverClicked() called")
        findDetailsFragment()?.onStartOverClicked()
    }

    /**
     * The safe cast returns null both for an empty container and for any other fragment type. Only
     * a successful lookup is logged.
     */
    private fun findDetailsFragment(): VideoDetailsFragment? {
        return (
            supportFragmentManager.findFragmentById(R.id.details_frame_container)
                as? VideoDetailsFragment
            )?.apply {
            Timber.d("findDetailsFragment(%s)", this)
        }
    }

    /**
     * When this activity is the task root, nothing lies beneath it, so back opens MainActivity and
     * then closes this screen. Otherwise back behaves normally.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Every extra is written even when its value is null. Because of this,
         * hasExtra("arg_main_video_uid") is true and the loader takes the uid branch. noTransform
         * defaults to false.
         */
        fun createIntent(
            context: Context,
            uid: String,
            cover: String? = null,
            title: String? = null,
            thumbUrl: String? = null,
            noTransform: Boolean = false,
        ): Intent {
            Timber.d(
                "starter(), uid=[%s], cover=[%s], title=[%s], thumb=[%s]",
                uid,
                cover,
                title,
                thumbUrl,
            )
            return Intent(context, VideoDetailsActivity::class.java)
                .putExtra("arg_main_video_uid", uid)
                .putExtra("arg_main_video_cover", cover)
                .putExtra("arg_main_video_title", title)
                .putExtra("arg_main_video_thumb", thumbUrl)
                .putExtra("arg_detail_no_transform", noTransform)
        }

        /**
         * For callers that only know the title's id and its poster (search results, crew pages).
         */
        fun createIntent(
            activity: Context,
            movieId: String,
            title: String? = null,
            imageUrl: String?,
        ): Intent = createIntent(activity, movieId, cover = null, title = title, thumbUrl = imageUrl)

        /**
         * For a click on a card: with a shared element the poster transition plays, without it
         * the details open with no transform.
         */
        fun createIntent(
            context: Context,
            uid: String,
            title: String?,
            thumbnailUrl: String?,
            hasSharedElement: Boolean,
        ): Intent = createIntent(
            context,
            uid,
            title = title,
            thumbUrl = thumbnailUrl,
            noTransform = !hasSharedElement,
        )
    }
}
