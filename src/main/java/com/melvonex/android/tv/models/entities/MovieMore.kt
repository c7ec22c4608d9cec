/*
 * Copies a HeaderWrapper's title, link key, link type and tag id into a MovieMore, turning a
 * literal "null" tag id into a real null.
 */
package com.melvonex.android.tv.models.entities

import com.melvonex.android.tv.models.HeaderWrapper

data class MovieMore(
    val title: String?,
    val linkKey: String?,
    val linkType: LinkType?,
    val tagId: String?,
) {
    companion object {
        /**
         * Only tagId is transformed: "null" becomes null, an actual null also ends as null via the
         * else branch, and every other field passes through unchanged.
         */
        fun fromHeaderWrapper(wrapper: HeaderWrapper): MovieMore {
            return MovieMore(
                title = wrapper.title,
                linkKey = wrapper.linkKey,
                linkType = wrapper.linkType,
                // The server may send the literal string "null" for a missing tag
                tagId = if (wrapper.tagId == "null") {
                    null
                } else {
                    wrapper.tagId
                },
            )
        }
    }
}
