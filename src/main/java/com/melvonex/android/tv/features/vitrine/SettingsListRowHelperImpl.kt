/*
 * Builds the account settings row and keeps its adapter contents in step with login state and the
 * current profile. createListRow refreshes the shared injected adapter and then wraps it in a
 * ListRow. refreshSettings rebuilds the list only when it is empty or when needsRefresh detects a
 * change. buildSettings produces the logged-in or logged-out set of entries.
 */
package com.melvonex.android.tv.features.vitrine

import android.content.Context
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.tv.R
import com.melvonex.android.tv.config.TvAppSettings
import com.melvonex.android.tv.features.vitrine.di.annotations.SettingsArrayObjectAdapter
import com.melvonex.android.tv.models.entities.FilimoAccount
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.android.tv.utils.CustomHeaderItem
import com.melvonex.listrowfactory.Setting
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class SettingsListRowHelperImpl @Inject constructor(
    @ActivityContext val context: Context,
    @SettingsArrayObjectAdapter private val settingsArrayObjectAdapter: ArrayObjectAdapter,
) : SettingsListRowHelper {

    override fun createListRow(currentProfile: Profile?): ListRow {
        refreshSettings(currentProfile)
        // A new ListRow is returned on each call, but every one shares the same adapter instance.
        return ListRow(
            CustomHeaderItem(context.getString(R.string.account)),
            settingsArrayObjectAdapter
        )
    }

    fun buildSettings(currentProfile: Profile?): List<Setting> {
        // Logged-in order is Account, then ProfileSwitch if there is a profile, then Bookmark if
        // it is enabled, then WatchHistory and Settings. Logged-out gives just Login and Settings.
        return if (FilimoAccountManager.isLoggedIn()) {
            val account = currentAccount()
            buildList {
                add(
                    Setting.Account(
                        displayName = account.displayName(),
                        userName = account.username
                    )
                )
                if (currentProfile != null) {
                    add(Setting.ProfileSwitch(currentProfile.name))
                }
                if (TvAppSettings.showBookmark) {
                    add(Setting.Bookmark)
                }
                add(Setting.WatchHistory)
                add(Setting.Settings)
            }
        } else {
            listOf(Setting.Login, Setting.Settings)
        }
    }

    fun currentAccount() = FilimoAccountManager.getAccount()

    fun FilimoAccount.displayName(): String {
        // The first non-empty field wins, in this order: displayName, name, mobile_number, then
        // username.
        return when {
            displayName.isNotEmpty() -> displayName
            name.isNotEmpty() -> name
            mobile_number.isNotEmpty() -> mobile_number
            else -> username
        }
    }

    fun refreshSettings(currentProfile: Profile?) {
        val settings = settingsArrayObjectAdapter.unmodifiableList<Setting>()
        // Example: the list holds [Login, Settings] and the user logs in, so it is rebuilt. An
        // unchanged state leaves the adapter untouched.
        if (settings.isEmpty() || settings.needsRefresh(currentProfile)) {
            settingsArrayObjectAdapter.clear()
            settingsArrayObjectAdapter.addAll(0, buildSettings(currentProfile))
        }
    }

    fun List<Setting>.isProfileSwitchChanged(profile: Profile?): Boolean {
        if (FilimoAccountManager.isLoggedIn()) {
            // Position 1 holds ProfileSwitch only when a profile existed at build time. Otherwise
            // the cast yields null, which differs from any non-null profile name and so triggers a
            // refresh.
            val profileSwitch = getOrNull(1) as? Setting.ProfileSwitch
            return profileSwitch?.text != profile?.name
        }

        return false
    }

    fun List<Setting>.isLoginFirst(): Boolean {
        return getOrNull(0) == Setting.Login
    }

    /**
     * The first two cases catch a login state that no longer matches the list. The third catches a
     * change of profile name while logged in.
     */
    fun List<Setting>.needsRefresh(profile: Profile?): Boolean = when {
        isLoginFirst() && FilimoAccountManager.isLoggedIn() -> true
        !isLoginFirst() && !FilimoAccountManager.isLoggedIn() -> true
        isProfileSwitchChanged(profile) -> true
        else -> false
    }
}
