/*
 * Describes one selectable language for the profile menu and implements Serializable so it can go
 * through Java serialization.
 */
package com.melvonex.android.domain.features.profileMenu.models

import java.io.Serializable

data class ProfileMenuLanguage(val languageCode: String, val languageTitle: String, val languageId: Long) :
    Serializable {
    companion object {
        val DEFAULT: ProfileMenuLanguage = ProfileMenuLanguage("", "", 0L)
    }
}
