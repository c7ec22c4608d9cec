/*
 * Loads one page of comments from the API and converts the response into the domain Comments
 * model.
 */
package com.melvonex.android.data.features.comments

import com.melvonex.android.domain.features.comments.CommentRepository
import com.melvonex.android.domain.features.comments.Comments
import com.talbevio.network.features.comments.CommentsApi
import javax.inject.Inject

class CommentRepositoryDefault @Inject constructor(
  private val commentsApi: CommentsApi,
) : CommentRepository {
  override suspend fun getComments(id: String, nextPageUrl: String?): Comments {
    // When nextPageUrl is non-null the id is ignored and that URL is requested as given, so later
    // pages need only the URL from the previous result.
    val response = if (nextPageUrl != null) commentsApi.getNextPage(nextPageUrl) else commentsApi.getComments(id)
    return response.toComments()
  }
}
