package com.melvonex.android.domain.features.profileMenu.models

/**
 * One entry of the account menu. For a LANG entry, [languages] lists the languages the app offers.
 */
data class ProfileMenuItem(
    val type: LinkType,
    val name: String,
    val title: String,
    val languages: List<ProfileMenuLanguage>,
) {
    /**
     * What the entry opens. Same order as the network link type, since values are carried over by
     * ordinal.
     */
    enum class LinkType {
        NONE,
        LANG,
    }

    companion object {
        val DEFAULT: ProfileMenuItem = ProfileMenuItem(
            type = LinkType.NONE,
            name = "",
            title = "",
            languages = emptyList(),
        )
    }
}
