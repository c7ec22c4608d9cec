/*
 * Builds and parses the app's deep-link URIs and creates the intent that opens a movie's details
 * screen. Browse URIs carry a movie uid and an optional thumbnail as path segments. A thumbnail
 * URL contains slashes, so buildBrowseUri turns each slash into an asterisk and parseActionFlags
 * turns them back, and both must keep the same substitution. Only the first path segment decides
 * the kind of link, compared without regard to case.
 */
package com.melvonex.android.tv.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasId
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import com.melvonex.listrowfactory.localizedTitle
import java.util.Locale

object AppLinkHelper {

    private const val scheme = "mediaapp"

    private const val authority = "mediaapp.example"

    private const val startPath = "startapp"

    private const val browsePath = "browse"

    fun isStartAppUri(uri: Uri) = getPathSegment(uri, 0)?.lowercase(Locale.getDefault()) == startPath

    fun isBrowseUri(uri: Uri) = getPathSegment(uri, 0)?.lowercase(Locale.getDefault()) == browsePath

    private fun getPathSegment(uri: Uri, index: Int) = uri.pathSegments.getOrNull(index)

    /**
     * Returns Start, Browse or null, and a browse URI with no second segment also gives null; for
     * example, the path browse/42/img*a.png gives Browse("42", "img/a.png").
     */
    fun parseActionFlags(uri: Uri) =
        if (isStartAppUri(uri)) {
            ActionFlags.Start
        } else if (isBrowseUri(uri)) {
            getPathSegment(uri, 1)?.let { movieUid ->
                ActionFlags.Browse(movieUid, getPathSegment(uri, 2)?.replace("*", "/"))
            }
        } else {
            null
        }

    /**
     * The thumbnail segment is added only when present, so the path has two or three segments,
     * matching what parseActionFlags reads.
     */
    fun buildBrowseUri(uid: String, thumb: String?): Uri {
        return Uri.Builder()
            .scheme(scheme)
            .authority(authority)
            .appendPath(browsePath)
            .appendPath(uid)
            .apply {
                if (thumb != null) {
                    appendPath(thumb.replace("/", "*"))
                }
            }.build()
    }

    fun buildStartUri(): Uri {
        return Uri.parse("$scheme://$authority/$startPath")
    }

    fun <T> createDetailsIntent(context: Context, movie: T): Intent
            where T : HasId, T : HasCover, T : HasTitle =
        VideoDetailsActivity.createIntent(
            context,
            movie.id,
            movie.cover.thumbnail.url,
            movie.title.localizedTitle,
            movie.cover.background.url
        ).apply {
            // Setting the action to the movie id makes intents for different movies unequal under
            // Intent.filterEquals, which ignores extras.
            action = movie.id
        }

    sealed class ActionFlags {
        object Start : ActionFlags()
        data class Browse(val movieUid: String, val movieThumb: String?) : ActionFlags()
    }

}
