/*
 * Drives a paged comment list for a TV screen: onDataLoad fetches the first page for uid, and
 * onItemSelected fetches the next page once the selection nears the end. Both requests pass
 * through callCommentsListAPI, which converts the response to the legacy form and records the
 * forward paging cursor in nextPage. Results build up in one shared comments list that is handed
 * to the weakly held view. setUidAndTitle and attachView must run before loading, and detachView
 * disposes the requests.
 */
package com.melvonex.android.tv.mvp.presenter

import com.melvonex.android.core.utils.ErrorHandler
import com.melvonex.android.tv.domain.GetMovieCommentsUsecase
import com.melvonex.android.tv.models.CommentResponseWrapper
import com.melvonex.android.tv.models.entities.Comment
import com.melvonex.android.tv.models.entities.legacy.CommentResponse
import com.melvonex.android.tv.models.entities.transformations.CommentResponseWrapperToLegacyCommentResponse
import com.melvonex.android.tv.mvp.view.CommentView
import com.melvonex.androidcore.mvp.presenters.BasePresenter
import com.melvonex.androidcore.mvp.views.BaseView
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

class CommentMorePresenter @Inject constructor(
    private val mGetCommentUsecase: GetMovieCommentsUsecase
) : BasePresenter {
    /**
     * Weak, so a running request does not keep the screen alive; each callback quietly does
     * nothing once it is cleared.
     */
    private var viewRef: WeakReference<CommentView>? = null
    private var loadDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    /**
     * Forward paging cursor; a null or empty value stops further page loads.
     */
    private var nextPage: String? = null
    /**
     * Blocks a second page request while one is running; it is set on subscribe and reset when the
     * request finishes.
     */
    private var loadingMore = false
    var uid: String = ""
    var title: String? = ""
    /**
     * Shared by both loads: the first load replaces its contents and each later page appends to
     * it.
     */
    private val comments = ArrayList<Comment>()

    /**
     * With size 20, selecting position 18 triggers a load because 18 > 17, while position 17 does
     * not.
     */
    fun onItemSelected(selectedPosition: Int, size: Int) {
        Timber.d(
            "onItemSelected()[%s/%s], isLoadingMoreInProgress:[%s], nextPage:[%s]",
            selectedPosition,
            size,
            loadingMore,
            nextPage
        )
        // Load the next page once the selection gets close to the end of the list
        if (selectedPosition > size - 3
            && !nextPage.isNullOrEmpty()
            && !loadingMore
        ) {
            loadDisposable = callCommentsListAPI(fetchCommentsPage(nextPage!!))
            .doOnSubscribe {
                viewRef?.get()?.showLoading()
                loadingMore = true
            }.doFinally {
                viewRef?.get()?.hideLoading()
                loadingMore = false
            }.doOnSuccess { response ->
                viewRef?.get()?.hideLoading()
                // Takes the response cursor even when it is null, so the last page ends paging.
                nextPage = response.ui?.pagingForward
                loadingMore = false
            }.subscribe({ response ->
                response.commentlist?.takeIf(List<Comment>::isNotEmpty)?.let {
                    val prev = comments.size
                    // Appends after the existing items and continues the numbering: with 20 items,
                    // a page of 10 gets indexes 20 to 29.
                    comments.addAll(prev, it.mapIndexed { index, comment ->
                        comment.apply {
                            this.index = index + prev
                        }
                    })
                    Timber.d("prev:[%s], newList:[%s], result:[%s]", prev, it.size, comments.size)
                    viewRef?.get()?.showComments(comments)
                }
            }, { throwable ->
                Timber.e(throwable, "while mMainLoadMoreDisposable")
            })
        }
    }

    override fun onDataLoad(isRefresh: Boolean) {
        // Uses uid, so setUidAndTitle must be called first; a null or empty result leaves the
        // current list and view unchanged.
        loadDisposable = callCommentsListAPI(mGetCommentUsecase.execute(uid))
            .doOnSubscribe {
                viewRef?.get()?.showLoading()
            }.doFinally {
                viewRef?.get()?.hideLoading()
            }.subscribe({ response ->
                response.commentlist?.takeIf(List<Comment>::isNotEmpty)?.let {
                    comments.clear()
                    comments.addAll(it.mapIndexed { index, comment ->
                        comment.apply {
                            this.index = index
                        }
                    })
                    Timber.d("newList:[%s], result:[%s]",  it.size, comments.size)
                    viewRef?.get()?.showComments(comments)
                }
            }, { throwable ->
                viewRef?.get()?.showError(ErrorHandler.toStringResource(throwable))
            })
    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun attachView(view: BaseView) {
        // The cast throws if the view is not a CommentView.
        viewRef = WeakReference(view as CommentView)
    }

    override fun detachView() {
        viewRef?.clear()
        loadDisposable?.dispose()
        pendingDisposable?.dispose()
    }

    private fun fetchCommentsPage(mUrl: String): Single<CommentResponseWrapper> {
        return mGetCommentUsecase.loadMore(mUrl)
    }

    /**
     * The cursor is written only when hasNextPage is true; otherwise the previous value stays.
     */
    private fun callCommentsListAPI(apiFunc: Single<CommentResponseWrapper>): Single<CommentResponse> {
        return apiFunc.compose(CommentResponseWrapperToLegacyCommentResponse())
        .doAfterSuccess {
            if (it.hasNextPage()) {
                nextPage = it.ui?.pagingForward
            }
        }
    }

    fun setUidAndTitle(uid: String, title: String?) {
        this.uid = uid
        this.title = title
    }

    override fun refresh() {
        super.refresh()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onPause() {

    }
}
