// Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding (that artifact is not served
// here): composes a view binding's root through AndroidView. Fragments that the inflated layout adds
// through a FragmentContainerView are removed again when the binding leaves the composition, so the
// same layout can be composed again later without a duplicate fragment.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding with [factory] (parent is a detached FrameLayout, attachToParent false) and
 * shows its root; [update] runs on the binding after creation and on each recomposition that
 * changes what it reads.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val localView = LocalView.current
    val localContext = LocalContext.current
    // Inside a fragment, the inflater and fragment manager are the fragment's own.
    val parentFragment = remember(localView) {
        try {
            localView.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }
    val containers = remember { mutableListOf<FragmentContainerView>() }
    // One AndroidView per call, so one binding per composition instance.
    val bindingRef = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context ->
            val inflater = parentFragment?.layoutInflater ?: LayoutInflater.from(context)
            val binding = factory(inflater, FrameLayout(context), false)
            containers.clear()
            collectContainers(binding.root, containers)
            bindingRef[0] = binding
            binding.root
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (bindingRef[0] as T).update()
        },
    )
    DisposableEffect(localContext, localView) {
        val fragmentManager = parentFragment?.childFragmentManager
            ?: (localContext as? FragmentActivity)?.supportFragmentManager
        onDispose {
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                containers.mapNotNull { fragmentManager.findFragmentById(it.id) }
                    .forEach { fragment -> fragmentManager.commitNow { remove(fragment) } }
            }
        }
    }
}

private fun collectContainers(view: View, out: MutableList<FragmentContainerView>) {
    if (view is FragmentContainerView) out.add(view)
    if (view is ViewGroup) {
        for (index in 0 until view.childCount) collectContainers(view.getChildAt(index), out)
    }
}
