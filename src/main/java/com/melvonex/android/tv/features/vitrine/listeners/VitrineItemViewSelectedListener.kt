/*
 * Forwards item selection to the fragment tagged vitrine_fragment, if that fragment implements
 * OnItemSelectedListener. The item and row arguments are not passed on. The fragment is looked up
 * only once, at construction, and held weakly, so a fragment added later is never reached.
 */
package com.melvonex.android.tv.features.vitrine.listeners

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.melvonex.android.tv.features.vitrine.OnItemSelectedListener
import dagger.hilt.android.qualifiers.ActivityContext
import java.lang.ref.WeakReference
import javax.inject.Inject

class VitrineItemViewSelectedListener
@Inject
constructor(
    @param:ActivityContext val context: Context,
) : OnItemViewSelectedListener {
    private var listenerRef: WeakReference<OnItemSelectedListener>? = null

    init {
        this.listenerRef =
            WeakReference<OnItemSelectedListener>(
                (context as FragmentActivity).supportFragmentManager.findFragmentByTag("vitrine_fragment") as? OnItemSelectedListener,
            )
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        listenerRef?.get()?.onItemSelected()
    }
}
