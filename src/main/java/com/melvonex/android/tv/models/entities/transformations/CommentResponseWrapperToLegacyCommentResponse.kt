/*
 * Turns a Single of CommentResponseWrapper into the legacy CommentResponse. It unwraps each item's
 * comment in order and keeps only the next-page URL as pagination.
 */
package com.melvonex.android.tv.models.entities.transformations

import com.melvonex.android.tv.models.CommentResponseWrapper
import com.melvonex.android.tv.models.entities.Comment
import com.melvonex.android.tv.models.entities.legacy.ApiPagination
import com.melvonex.android.tv.models.entities.legacy.CommentResponse

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class CommentResponseWrapperToLegacyCommentResponse : SingleTransformer<CommentResponseWrapper,
        CommentResponse> {
  override fun apply(upstream: Single<CommentResponseWrapper>): SingleSource<CommentResponse> {
    return upstream
        .map {
          // Null data gives null comments and null pagination, not an empty list.
          if (it.data == null) CommentResponse(null, null)
          else {
            // 10 is only the starting capacity, so larger pages still fit.
            val comments = ArrayList<Comment>(10)
            for (wrapper in it.data) {
              comments.add(wrapper.comment)
            }

            // The second ApiPagination argument is always null. A missing links object gives a
            // null next URL.
            CommentResponse(
                comments,
                ApiPagination(it.links?.nextPageUrl, null)
            )
          }
        }
  }

}
