/*
 * Contract for building the account settings row for the current profile.
 */
package com.melvonex.android.tv.features.vitrine

import androidx.leanback.widget.ListRow
import com.melvonex.android.domain.features.profiles.models.Profile

interface SettingsListRowHelper {
    fun createListRow(currentProfile: Profile?): ListRow
}
