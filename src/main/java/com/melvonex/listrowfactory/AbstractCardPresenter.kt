package com.melvonex.listrowfactory

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter

internal abstract class AbstractCardPresenter<DATA : Any, T : BaseCardView>(val context: Context) :
    Presenter() {

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // The cast is unchecked because DATA is erased. An item of the wrong type only fails once
        // bindCardData uses it as its concrete type.
        val data = item as DATA
        val cardView = viewHolder.view as T
        bindCardData(data, cardView)
    }

    /**
     * derived classes has to implement this.
     * set image, title, subtitle and any other visual element of card view
     */
    abstract fun bindCardData(card: DATA, cardView: T)

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as T

        // Unbinding calls initCardView so a recycled card can be reset before it is bound again.
        // The default does nothing.
        initCardView(cardView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = createCardView()
        return ViewHolder(cardView)
    }

    open fun initCardView(cardView: T) {}

    /**
     * each derived class should implement this one.
     * populate it with layout that is relevant to card type
     */
    abstract fun createCardView(): T
}
