// Stand-in for androidx.tv:tv-material3 (not served by the registry): NavigationDrawer with its
// DrawerState/DrawerValue. The drawer sheet sits at the start of a Row beside the content; it
// opens when focus enters it and closes when focus leaves, and it can be set from code.
package androidx.tv.material3

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.zIndex

/** Whether the drawer is expanded. */
enum class DrawerValue {
    Closed,
    Open,
}

/** Holds the drawer's [currentValue]; observable from composition. */
@Stable
class DrawerState(initialValue: DrawerValue = DrawerValue.Closed) {
    var currentValue: DrawerValue by mutableStateOf(initialValue)
        private set

    /** Opens or closes the drawer. */
    fun setValue(drawerValue: DrawerValue) {
        currentValue = drawerValue
    }

    companion object {
        /** Saves the drawer value across recreation. */
        val Saver = Saver<DrawerState, DrawerValue>(
            save = { it.currentValue },
            restore = { DrawerState(it) },
        )
    }
}

/** A [DrawerState] remembered across recomposition and recreation. */
@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState =
    rememberSaveable(saver = DrawerState.Saver) { DrawerState(initialValue) }

/** The receiver of the drawer content. */
interface NavigationDrawerScope {
    /** Whether focus is inside the drawer. */
    val hasFocus: Boolean
}

private class NavigationDrawerScopeImpl : NavigationDrawerScope {
    override var hasFocus: Boolean by mutableStateOf(false)
}

/**
 * A drawer at the start edge beside [content]. The drawer content gets the current value and
 * decides its own width for each (for instance labels only while Open).
 */
@Composable
fun NavigationDrawer(
    drawerContent: @Composable NavigationDrawerScope.(DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    content: @Composable () -> Unit,
) {
    Row(modifier = modifier) {
        DrawerSheet(drawerState = drawerState, content = drawerContent)
        content()
    }
}

@Composable
private fun DrawerSheet(
    drawerState: DrawerState,
    content: @Composable NavigationDrawerScope.(DrawerValue) -> Unit,
) {
    val scope = remember { NavigationDrawerScopeImpl() }
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .zIndex(1f)
            .onFocusChanged { focusState ->
                // Only a change of focus moves the drawer, so a drawer opened from code stays open
                // until focus has been in it and left.
                if (focusState.hasFocus == scope.hasFocus) return@onFocusChanged
                scope.hasFocus = focusState.hasFocus
                val isOpen = drawerState.currentValue == DrawerValue.Open
                if (focusState.hasFocus && !isOpen) {
                    drawerState.setValue(DrawerValue.Open)
                } else if (!focusState.hasFocus && isOpen) {
                    drawerState.setValue(DrawerValue.Closed)
                }
            }
            .focusGroup(),
    ) {
        scope.content(drawerState.currentValue)
    }
}
