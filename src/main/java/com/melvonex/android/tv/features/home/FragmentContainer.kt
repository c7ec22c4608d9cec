/*
 * Hosts a fragment inside Compose. It builds a FragmentContainerView with a saved view id and
 * commits a caller-supplied transaction into it when the view is created. It removes the fragment
 * from the same manager when the composable leaves the composition. The manager is the child
 * manager of the fragment that owns the composed view if there is one, else the activity's support
 * manager.
 */
package com.melvonex.android.tv.features.home

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.findFragment

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    commit: FragmentTransaction.(containerId: Int) -> Unit
) {
    val composedView = LocalView.current
    // findFragment throws IllegalStateException when the view has no owning fragment, so the catch
    // turns that into null and the activity manager is used instead.
    val fragmentOfOwningView = remember(composedView) {
        try {
            composedView.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }

    // rememberSaveable keeps the same id across recreation, so a fragment the manager restores
    // finds its container view again.
    val id by rememberSaveable { mutableStateOf(View.generateViewId()) }
    // Holds the created view so onDispose can look up the hosted fragment by its id.
    val container = remember { mutableStateOf<FragmentContainerView?>(null) }
    val context = LocalContext.current

    // The factory resolves the fragment manager from the context it is given, not the composition's.
    val viewBlock: (Context) -> FragmentContainerView = remember(composedView) {
        {
            val fragmentContainer = FragmentContainerView(it)
            fragmentContainer.id = id
            // With no owning fragment and a context that is not a FragmentActivity, no manager is
            // found and the container stays empty.
            val fragmentManager = fragmentOfOwningView?.childFragmentManager ?: (it as? FragmentActivity)?.supportFragmentManager
            if(fragmentManager != null){
                with(fragmentManager.beginTransaction()) {
                    // The caller's block runs on the transaction with the container id, for
                    // example add(containerId, fragment), before the commit.
                    commit(this, fragmentContainer.id)
                    commit()
                }}
            container.value = fragmentContainer
            fragmentContainer
        }
    }

    AndroidView(
        modifier = modifier,
        factory = viewBlock,
        update = {}
    )

    DisposableEffect(composedView, context, container) {
        onDispose {
            val fragmentManager = fragmentOfOwningView?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager

            if(fragmentManager != null){
            // If the factory never ran, id 0 is looked up.
            val fragment = fragmentManager.findFragmentById(container.value?.id ?: 0)
            // Removal is skipped once state is saved, because commit throws after
            // onSaveInstanceState.
            if (fragment != null && !fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().remove(fragment).commit()
            }
        }}
    }
}
