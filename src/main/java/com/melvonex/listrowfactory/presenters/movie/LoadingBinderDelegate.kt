package com.melvonex.listrowfactory.presenters.movie

import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Looks up the fragment's loading spinner [viewId] in its current view on each read; null while
 * the fragment has no view or the view lacks the spinner.
 */
class LoadingBinderDelegate(@IdRes private val viewId: Int) : ReadOnlyProperty<Fragment, ProgressBar?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ProgressBar? =
        thisRef.view?.findViewById(viewId)
}
