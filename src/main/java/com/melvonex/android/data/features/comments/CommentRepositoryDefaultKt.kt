/*
 * Converts a comments API response into the domain Comments model, filling gaps in the response
 * with defaults so the result has no nulls apart from the next-page URL.
 */
@file:JvmName("CommentRepositoryDefaultKt")

package com.melvonex.android.data.features.comments

import com.melvonex.android.domain.features.comments.CommentUiItem
import com.melvonex.android.domain.features.comments.Comments
import com.talbevio.network.features.comments.CommentsResponseDto

internal fun CommentsResponseDto.toComments(): Comments {
  // A null data list yields an empty list, and entries whose attributes are null are dropped
  // rather than shown as blanks. Missing like or dislike stats become 0 and missing text fields
  // become empty strings.
  return Comments(
    comments = data?.mapNotNull { it.attributes }
      ?.map { attributes ->
        CommentUiItem.NewComment(
          likeCount = attributes.likeStats?.count ?: 0,
          dislikeCount = attributes.dislikeStats?.count ?: 0,
          commenterName = attributes.name ?: "",
          htmlBody = attributes.body ?: "",
          id = attributes.id ?: "",
        )
      }
      ?: emptyList(),
    nextPageUrl = links?.more,
  )
}
