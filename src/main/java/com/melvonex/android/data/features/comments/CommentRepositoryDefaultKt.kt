@file:JvmName("CommentRepositoryDefaultKt")

package com.melvonex.android.data.features.comments

import com.melvonex.android.domain.features.comments.CommentUiItem
import com.melvonex.android.domain.features.comments.Comments
import com.talbevio.network.features.comments.CommentsResponseDto

internal fun CommentsResponseDto.toComments(): Comments {
  // Entries without attributes are dropped. Missing counts become 0 and missing strings become
  // empty. A null data list gives an empty list, and null links leave moreLoadUrl null.
  return Comments(
    comments = dataText?.mapNotNull { it.attributesText }
      ?.map { attributes ->
        CommentUiItem.NewComment(
          likes = attributes.likeStatsValue?.countValue ?: 0,
          dislikes = attributes.dislikeStatsValue?.countValue ?: 0,
          name = attributes.nameText ?: "",
          text = attributes.bodyText ?: "",
          commentId = attributes.commentIdValue ?: "",
        )
      }
      ?: emptyList(),
    moreLoadUrl = linksText?.moreText,
  )
}
