/*
 * Bundles load parameters; defaults set tagId to "1", moreLink and filters to empty, and profile,
 * initialLanguage and listUrl to null.
 */
package com.melvonex.android.tv.features.vitrine.domain

import com.melvonex.android.domain.features.profiles.models.Profile

// Data class to encapsulate loading parameters
data class VitrineLoadParams(
    val tagId: String? = "1",
    val moreLink: String? = "",
    val filters: String = "", // Default empty filters
    val profile: Profile? = null,
    val initialLanguage: String? = null,
    val listUrl: String? = null,
) {
    companion object {
        /**
         * Overrides the default tagId with null and sets only initialLanguage.
         */
        fun ofLanguageCode(languageCode: String): VitrineLoadParams {
            return VitrineLoadParams(tagId = null, initialLanguage = languageCode)
        }
    }
}
