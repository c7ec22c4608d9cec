/*
 * Turns a list item's ClickAction into navigation on a TV screen. createIntent picks a branch by
 * the action's subtype and starts the target activity directly, so it returns null on every path.
 * Most list-type actions go through startFragmentWithParams, which builds a
 * FragmentWithParamsPlaceholderActivity intent of a given type and lets the branch add extras. The
 * detail branch may add a shared-element transition, and login and account start authentication
 * for a result. All of this relies on the injected activity context, which is cast to Activity for
 * transitions and results.
 */
package com.melvonex.android.tv.features.vitrine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.URLUtil
import androidx.core.app.ActivityOptionsCompat
import com.melvonex.android.core.extensions.isHighEndDevice
import com.melvonex.android.domain.features.list.ClickActionHandler
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.profileselection.ProfileSelectionActivity
import com.melvonex.android.tv.features.settings.SettingsActivity
import com.melvonex.android.tv.models.entities.LiveMetaData
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.android.tv.ui.activities.PlaybackActivity
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import com.melvonex.listrowfactory.getLocalizedTitle
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Built by Hilt with the activity-scoped context, so each started screen is launched from the
 * current activity's task.
 */
class TvClickActionHandler @Inject constructor(
  @param:ActivityContext val activityContext: Context,
) : ClickActionHandler {

  /**
   * Screens are started here as a side effect rather than handed back, so callers get null even
   * when navigation happened; action types not matched below do nothing.
   */
  override fun createIntent(
    clickAction: ClickAction,
    sharedElementView: View?,
    title: String?,
  ): Intent? {
    Timber.d("onClicked() sharedElementView = [$sharedElementView]")
    Timber.d("onClicked() called with: clickAction = [$clickAction]")
    when (clickAction) {
      is ClickAction.Open.Detail -> {
        Timber.d("sharedElementView:[%s]", sharedElementView)
        startActivity(
          VideoDetailsActivity.createIntent(
            activityContext,
            clickAction.uid,
            title = getLocalizedTitle(clickAction.title),
            thumbnailUrl = clickAction.coverArt.thumbnail.url,
            hasSharedElement = true
          ),
          sharedElementView
        )
      }

      is ClickAction.Open.Player -> {
        activityContext.startActivity(
          PlaybackActivity.createVodIntent(
            activityContext,
            MediaMetaData(videoId = clickAction.uid, uid = clickAction.uid)
          )
        )
      }

      is ClickAction.Open.LivePlayer ->
        activityContext.startActivity(
          PlaybackActivity.createLiveIntent(
            activityContext = activityContext,
            liveMetaData = LiveMetaData(
              channelId = clickAction.channelId,
            )
          ),
        )

      is ClickAction.Open.Tag -> {
        startFragmentWithParams(
          type = FragmentWithParamsPlaceholderActivity.Companion.Type.MORE_BRIDGE,
        ) {
          it.putExtra("arg_vitrine_list_id", clickAction.tagId)
          it.putExtra("TITLE", title)
        }
      }

      is ClickAction.Open.More -> {
        // Only a type that resolves to GRID opens the grid screen with the logo and is_grid flags;
        // any other type falls to the MORE_BRIDGE screen.
        if (More.Type.from(clickAction.type) == More.Type.GRID) {
          startFragmentWithParams(type = FragmentWithParamsPlaceholderActivity.Companion.Type.GRID) {
            it.putExtra("arg_vitrine_list_id", clickAction.link)
            // ifEmpty only replaces an empty string: a title of "" falls back to the caller's
            // title, while a null title stays null because of the safe call.
            it.putExtra("TITLE", clickAction.title?.ifEmpty { title })
            it.putExtra("logo", true)
            it.putExtra("is_grid", true)
          }
        } else {
          startFragmentWithParams(type = FragmentWithParamsPlaceholderActivity.Companion.Type.MORE_BRIDGE) {
            // The link goes under arg_list_url or arg_vitrine_list_id depending on whether it
            // parses as a URL.
            it.putMoreExtras(clickAction)
            it.putExtra("TITLE", clickAction.title?.ifEmpty { title })
          }
        }
      }

      is ClickAction.Open.Filter -> {
        startFragmentWithParams(type = FragmentWithParamsPlaceholderActivity.Companion.Type.MORE_BRIDGE) {
          it.putFilterExtras(clickAction)
          it.putExtra("TITLE", title)
        }
      }

      is ClickAction.Open.Login -> {
        // Login and Account share the same flow; see startAuthentication.
        startAuthentication()
      }

      is ClickAction.Open.Account -> {
        startAuthentication()
      }

      is ClickAction.Open.Bookmark -> {
        startFragmentWithParams(type = FragmentWithParamsPlaceholderActivity.Companion.Type.BOOKMARKS) { intent ->
          intent.putExtra(
            "arg_category_title",
            activityContext.getString(R.string.book_marks)
          )
          intent.putExtra(
            "ARG_LINK_KEY",
            "BOOKMARK"
          ) // Important to mark it as bookmark
        }
      }

      is ClickAction.Open.WatchHistory -> Unit

      is ClickAction.Open.Settings -> {
        activityContext.startActivity(SettingsActivity.createIntent(activityContext))
      }

      is ClickAction.Open.ProfileSwitch -> {
        activityContext.startActivity(ProfileSelectionActivity.createIntent(activityContext))
      }
      else -> Unit
    }
    return null
  }

  /**
   * The detail screen opens with a shared-element transition only on API 24+ (above M), on
   * high-end devices, and when a host view is given. Otherwise compat stays null, compat?.toBundle() is
   * null, and the start uses no options.
   */
  private fun startActivity(intent: Intent, sharedElementHost: View?) {
    var compat: ActivityOptionsCompat? = null
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
      && activityContext.isHighEndDevice()
      && sharedElementHost != null
    ) {
      compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
        activityContext as Activity,
        sharedElementHost,
        SHARED_ELEMENT_NAME
      )
    }
    activityContext.startActivity(intent, compat?.toBundle())
  }

  /**
   * A link that URLUtil accepts as a URL (one with a scheme) is passed as a list URL; a bare id
   * such as "42" is passed as a list id instead. It returns the same Intent so the call can end a
   * lambda.
   */
  private fun Intent.putFilterExtras(clickAction: ClickAction.Open.Filter): Intent {
    val url = clickAction.link
    if (URLUtil.isValidUrl(url)) {
      putExtra("arg_list_url", url)
    } else {
      putExtra("arg_vitrine_list_id", url)
    }
    return this
  }


  /**
   * Uses the same URL-or-id split as putFilterExtras, but returns Unit, so a lambda that calls it
   * must end with another putExtra.
   */
  private fun Intent.putMoreExtras(clickAction: ClickAction.Open.More) {
    if (URLUtil.isValidUrl(clickAction.link)) {
      putExtra("arg_list_url", clickAction.link)
    } else {
      putExtra("arg_vitrine_list_id", clickAction.link)
    }
  }

  private fun startAuthentication() {
    // With a non-Activity context the safe cast yields null and nothing starts; REQ_AUTH comes
    // back to the hosting activity's onActivityResult.
    val activity = activityContext as? Activity
    activity?.startActivityForResult(
      AuthenticationActivity.createIntent(activityContext),
      REQ_AUTH
    )
  }

  /**
   * applyData receives the base intent and must return the intent to start; putExtra returns its
   * receiver, so lambdas ending in putExtra satisfy this.
   */
  private fun startFragmentWithParams(
    type: FragmentWithParamsPlaceholderActivity.Companion.Type,
    applyData: (Intent) -> Intent,
  ) {
    activityContext.startActivity(
      applyData(
        FragmentWithParamsPlaceholderActivity.createIntent(
          activityContext,
          type
        )
      )
    )
  }

  internal companion object {
    /**
     * Passed to makeSceneTransitionAnimation as the shared element's transition name.
     */
    private const val SHARED_ELEMENT_NAME: String = "thumb_transition_name"
    private const val REQ_AUTH = 1001
  }
}
