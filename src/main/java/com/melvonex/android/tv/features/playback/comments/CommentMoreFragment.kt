/*
 * Shows the comments of one main video in a vertical grid of comment cards and acts as the
 * CommentView for CommentMorePresenter. onCreate reads the uid and title from the arguments, sets
 * the heading, hands both to the presenter, starts loading and wires retry. onViewCreated installs
 * the adapter, the selection listener and the title styling, then attaches the view. onDestroyView
 * detaches it. Each selection reports the item's position and the grid size back to the presenter,
 * and the presenter pushes lists, progress, errors or the empty state back through the CommentView
 * methods.
 */
package com.melvonex.android.tv.features.playback.comments

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.TitleView
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.core.utils.extensions.stringResource
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.getVerticalGridMutableAdapter
import com.melvonex.android.tv.features.comment.CommentsVerticalGridPresenter
import com.melvonex.android.tv.features.loadstate.setErrorFragmentResultListener
import com.melvonex.android.tv.features.loadstate.setLoadingIndicator
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.entities.Comment
import com.melvonex.android.tv.mvp.presenter.CommentMorePresenter
import com.melvonex.android.tv.mvp.view.CommentView
import com.melvonex.android.tv.ui.adapters.CommentCardPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommentsFragment::class)
class CommentMoreFragment : Hilt_CommentMoreFragment(), CommentView {

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    @Inject
    lateinit var mPresenter: CommentMorePresenter

    override fun showProgress() {
        setLoadingIndicator(true)
    }

    override fun hideProgress() {
        setLoadingIndicator(false)
    }

    /**
     * This is true only when an adapter exists and holds no items. With no adapter set yet, it is
     * false.
     */
    override fun hasMoreComments(): Boolean = adapter?.size() == 0

    override fun showError(msg: StringResource) {
        showErrorFragment(message = msg)
    }

    override fun showEmptyState(emptyStateDrawableRes: Int) {
        showErrorFragment(message = R.string.empty_list.stringResource())
    }

    override fun showComments(commentList: MutableList<Comment>) {
        // The diff callback lets the grid update only the comments that changed, instead of
        // replacing the whole list.
        getVerticalGridMutableAdapter()?.setItems(commentList, CommentDiffCallback.diffCallback)
    }

    private fun setupCardPresenter() {
        val presenter =
            CommentCardPresenter(R.layout.comment_icon_card, typefaceHelper)

        setAdapter(ArrayObjectAdapter(presenter))
    }

    private fun setupItemSelection() {
        setOnItemViewSelectedListener(ItemViewSelectedListener())
    }

    fun setupGridPresenter() {
        setGridPresenter(CommentsVerticalGridPresenter())
    }

    private fun styleTitleView(view: View) {
        val titleGroup: TitleView? = view.findViewById(R.id.browse_title_group)
        if (titleGroup != null) {
            // The title group follows right-to-left layout only when the language provider
            // enforces a language. Otherwise it is forced to left-to-right.
            titleGroup.layoutDirection =
                if (languageProvider.isLanguageEnforced()) {
                    View.LAYOUT_DIRECTION_RTL
                } else {
                    View.LAYOUT_DIRECTION_LTR
                }
            // Without a title TextView, only the layout direction is applied.
            val titleView = titleGroup.findViewById<TextView>(R.id.title_text) ?: return
            titleView.setTextColor(
                ContextCompat.getColor(
                    titleView.context,
                    R.color.default_comment_card_text_color
                )
            )
            // getDimension returns pixels, so the size is set in the PX unit to avoid scaling it a
            // second time.
            titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                titleView.resources.getDimension(R.dimen.comment_title_text_size)
            )
        }
    }

    private fun setupView(view: View) {
        styleTitleView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs before attachView, so the adapter and listener exist once the presenter
        // is attached and starts calling back.
        setupCardPresenter()
        setupItemSelection()
        setupView(view)
        mPresenter.attachView(this)
        setLoadingIndicator(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainVideoTitle = arguments?.getString(ARG_MAIN_VIDEO_TITLE)
        // The heading is the comments string, a space and the video title. A missing title leaves
        // the heading with a trailing space.
        title = getString(R.string.this_movie_comments) + " " +
                mainVideoTitle.orEmpty()
        // The uid is required: requireArguments throws without a bundle, and the assertion throws
        // when the key is absent.
        val mainVideoUid = requireArguments().getString(ARG_MAIN_VIDEO_UID)!!
        mPresenter.setUidAndTitle(mainVideoUid, mainVideoTitle)
        setupGridPresenter()
        mPresenter.loadData(true)
        // A retry from the error fragment reloads through the presenter's refresh.
        setErrorFragmentResultListener(mPresenter::refresh)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    private inner class ItemViewSelectedListener : OnItemViewSelectedListener {
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            // A null item, as when nothing is selected, is ignored.
            if (item ==
                null
            ) {
                return
            }
            getVerticalGridMutableAdapter()?.run {
                // The presenter gets a zero-based index and the total count. Selecting the 18th of
                // 20 comments sends 17 and 20.
                mPresenter.onItemSelected(indexOf(item), size())
            }
        }
    }

    companion object {
        const val ARG_MAIN_VIDEO_UID = "arg_main_video_uid"
        const val ARG_MAIN_VIDEO_TITLE = "arg_main_video_title"

        /**
         * Each null value is simply left out of the bundle, so no key is written for it.
         */
        fun newInstance(mainVideoUid: String?, mainVideoTitle: String?): CommentsFragment {
            val fragment = CommentsFragment()

            val bundle = Bundle()
            mainVideoUid?.let { bundle.putString(ARG_MAIN_VIDEO_UID, it) }
            mainVideoTitle?.let { bundle.putString(ARG_MAIN_VIDEO_TITLE, it) }
            fragment.arguments = bundle

            return fragment
        }
    }
}
