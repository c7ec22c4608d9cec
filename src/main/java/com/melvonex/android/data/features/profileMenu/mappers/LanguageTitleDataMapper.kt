/*
 * Converts a nullable list of network language titles into domain menu languages, replacing
 * missing fields with defaults.
 */
package com.melvonex.android.data.features.profileMenu.mappers

import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage
import com.talbevio.network.features.profileMenu.NetworkProfileMenuItem
import javax.inject.Inject

class LanguageTitleDataMapper @Inject constructor() :
    NullableListMapper<NetworkProfileMenuItem.NetworkLanguageTitle, ProfileMenuLanguage> {
    override fun map(input: List<NetworkProfileMenuItem.NetworkLanguageTitle>?):
            List<ProfileMenuLanguage> {
        // A null list yields an empty list, and a null entry or field gives empty strings;
        // languageId is the code's hash, which is 0 for a null code, so entries with equal codes
        // share an id.
        return input?.map { networkLanguageTitle ->
            ProfileMenuLanguage(
                languageCode = networkLanguageTitle?.code ?: "",
                languageTitle = networkLanguageTitle?.title ?: "",
                languageId = networkLanguageTitle?.code.hashCode().toLong()
            )
        } ?: emptyList()
    }
}
