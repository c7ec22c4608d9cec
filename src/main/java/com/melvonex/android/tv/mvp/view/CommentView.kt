/*
 * Lets a presenter ask a comment screen whether more comments remain and pass it a list to show.
 */
package com.melvonex.android.tv.mvp.view

import com.melvonex.android.tv.models.entities.Comment
import com.melvonex.androidcore.mvp.views.BaseView

interface CommentView : BaseView {
    fun hasMoreComments(): Boolean

    fun showComments(commentList: MutableList<Comment>)
}
