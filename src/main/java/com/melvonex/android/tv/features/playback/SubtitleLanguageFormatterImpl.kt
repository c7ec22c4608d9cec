/*
 * Turns a subtitle language tag into a localized display name for three tags, and passes any other
 * tag, including null, through unchanged.
 */
package com.melvonex.android.tv.features.playback

import android.content.Context
import com.melvonex.android.tv.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SubtitleLanguageFormatterImpl @Inject constructor(
    @ApplicationContext val appContext: Context
) : SubtitleLanguageFormatter {

    override fun format(languageTag: String?): String? {
        // Matching is exact, so region-tagged values such as "en-US" fall through to else.
        return when (languageTag) {
            "fa" -> appContext.getString(R.string.persian)
            "ar" -> appContext.getString(R.string.arabic)
            "en" -> appContext.getString(R.string.english)
            else -> languageTag
        }
    }
}
