/*
 * Focusable leanback card that inflates a layout chosen by the caller into itself and fills it
 * from either a CommentUiItem.NewComment or a Comment. Both bind methods look up the same four
 * TextViews by id, so every layout passed in must contain all of them. The commenter name is shown
 * in a bold typeface that is fetched once, on the first bind.
 */
package com.melvonex.android.tv.widgets

import com.melvonex.android.core.utils.getBoldTypeface
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import androidx.leanback.widget.BaseCardView

import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.comments.CommentUiItem
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.Comment

@SuppressLint("ViewConstructor")
class CommentCardView(
    context: Context,
    @LayoutRes val layoutResId: Int,
    private val typefaceHelper: TypefaceHelper
) :
    BaseCardView(context, null, R.style.TextCardStyle) {
    /**
     * Lazy so the helper is queried only when a card is first bound; later binds reuse the same
     * Typeface.
     */
    private val typefaceLazy = lazy { typefaceHelper.getBoldTypeface() }
    private val typeface: Typeface
        get() = typefaceLazy.value

    init {
        LayoutInflater.from(context).inflate(layoutResId, this)
        isFocusable = true
    }

    fun bindCommentUiItem(comment: CommentUiItem.NewComment) {
        val extraTextView = findViewById<TextView>(R.id.extra_text)!!
        val primaryTextView = findViewById<TextView>(R.id.primary_text)!!
        findViewById<TextView>(R.id.upvote_count_tv)!!.text = comment.likeCount.toString()
        findViewById<TextView>(R.id.downvote_count_tv)!!.text = comment.dislikeCount.toString()
        // The body is HTML, so it is parsed into styled text before display.
        extraTextView.text = HtmlCompat.fromHtml(comment.htmlBody, HtmlCompat.FROM_HTML_MODE_LEGACY)
        primaryTextView.typeface = typeface
        primaryTextView.text = comment.commenterName
    }

    /**
     * Same steps as bindCommentUiItem, but the counts are read from the like and dislike objects.
     */
    fun bindComment(comment: Comment) {
        val extraTextView = findViewById<TextView>(R.id.extra_text)!!
        val primaryTextView = findViewById<TextView>(R.id.primary_text)!!
        findViewById<TextView>(R.id.upvote_count_tv)!!.text = comment.like.count.toString()
        findViewById<TextView>(R.id.downvote_count_tv)!!.text = comment.dislike.count.toString()
        extraTextView.text = HtmlCompat.fromHtml(comment.body, HtmlCompat.FROM_HTML_MODE_LEGACY)
        primaryTextView.typeface = typeface
        primaryTextView.text = comment.name
    }
}
