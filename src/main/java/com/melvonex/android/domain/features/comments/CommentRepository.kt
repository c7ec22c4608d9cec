/*
 * Contract for loading comments for an ID a page at a time; nextPageUrl defaults to null.
 */
package com.melvonex.android.domain.features.comments

interface CommentRepository {
    suspend fun getComments(id: String, nextPageUrl: String? = null): Comments
}
