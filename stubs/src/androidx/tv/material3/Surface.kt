// Stand-in for androidx.tv:tv-material3 (not served by the registry): the clickable TV Surface
// and its per-state shape/colour/scale/border values. Built on the served Compose foundation: it
// takes focus, grows and recolours when focused or pressed, and clicks on D-pad centre / Enter
// (key up) and on touch.
package androidx.tv.material3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** Shapes of a clickable surface per state. */
@Immutable
class ClickableSurfaceShape(
    val shape: Shape,
    val focusedShape: Shape,
    val pressedShape: Shape,
    val disabledShape: Shape,
    val focusedDisabledShape: Shape,
) {
    internal fun of(enabled: Boolean, focused: Boolean, pressed: Boolean): Shape = when {
        !enabled && focused -> focusedDisabledShape
        !enabled -> disabledShape
        pressed -> pressedShape
        focused -> focusedShape
        else -> shape
    }
}

/** Container and content colours of a clickable surface per state. */
@Immutable
class ClickableSurfaceColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
) {
    internal fun container(enabled: Boolean, focused: Boolean, pressed: Boolean): Color = when {
        !enabled -> disabledContainerColor
        pressed -> pressedContainerColor
        focused -> focusedContainerColor
        else -> containerColor
    }

    internal fun content(enabled: Boolean, focused: Boolean, pressed: Boolean): Color = when {
        !enabled -> disabledContentColor
        pressed -> pressedContentColor
        focused -> focusedContentColor
        else -> contentColor
    }
}

/** Scale factors of a clickable surface per state. */
@Immutable
class ClickableSurfaceScale(
    val scale: Float,
    val focusedScale: Float,
    val pressedScale: Float,
    val disabledScale: Float,
    val focusedDisabledScale: Float,
) {
    internal fun of(enabled: Boolean, focused: Boolean, pressed: Boolean): Float = when {
        !enabled && focused -> focusedDisabledScale
        !enabled -> disabledScale
        pressed -> pressedScale
        focused -> focusedScale
        else -> scale
    }

    companion object {
        /** Never scales. */
        val None = ClickableSurfaceScale(1f, 1f, 1f, 1f, 1f)
    }
}

/** Borders of a clickable surface per state. */
@Immutable
class ClickableSurfaceBorder(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border,
    val disabledBorder: Border,
    val focusedDisabledBorder: Border,
) {
    internal fun of(enabled: Boolean, focused: Boolean, pressed: Boolean): Border = when {
        !enabled && focused -> focusedDisabledBorder
        !enabled -> disabledBorder
        pressed -> pressedBorder
        focused -> focusedBorder
        else -> border
    }
}

/** Default values of the clickable [Surface]. */
object ClickableSurfaceDefaults {
    @ReadOnlyComposable
    @Composable
    fun shape(
        shape: Shape = MaterialTheme.shapes.medium,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ) = ClickableSurfaceShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = contentColorFor(pressedContainerColor),
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface,
    ) = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ) = ClickableSurfaceScale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    @ReadOnlyComposable
    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = Border(
            border = androidx.compose.foundation.BorderStroke(2.dp, MaterialTheme.colorScheme.border.copy(alpha = 0.2f)),
            shape = MaterialTheme.shapes.medium,
        ),
    ) = ClickableSurfaceBorder(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)
}

/**
 * A surface that can be focused and clicked. It stays focusable while disabled (a TV remote
 * must be able to land on it) but then does not click.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // Unlike tv-material3's clickable Surface, this stub takes no onLongClick, tonalElevation or
    // glow parameter, so a long press gives no separate callback and the surface is drawn with no
    // elevation tint or glow.
    TvClickableSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        scale = scale,
        border = border,
        interactionSource = interactionSource,
        role = null,
        content = content,
    )
}

/** The shared body of the clickable Surface, Button and chips. */
@Composable
internal fun TvClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: ClickableSurfaceShape,
    colors: ClickableSurfaceColors,
    scale: ClickableSurfaceScale,
    border: ClickableSurfaceBorder,
    interactionSource: MutableInteractionSource,
    role: Role?,
    content: @Composable BoxScope.() -> Unit,
) {
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val currentOnClick by rememberUpdatedState(onClick)
    val currentEnabled by rememberUpdatedState(enabled)
    var keyPress by remember { mutableStateOf<PressInteraction.Press?>(null) }

    val stateShape = shape.of(enabled, focused, pressed)
    val containerColor = colors.container(enabled, focused, pressed)
    val contentColor = colors.content(enabled, focused, pressed)
    val stateBorder = border.of(enabled, focused, pressed)
    val stateScale by animateFloatAsState(scale.of(enabled, focused, pressed), label = "tvSurfaceScale")

    val borderModifier = if (stateBorder.border.width.value > 0f) {
        Modifier.border(stateBorder.border, stateBorder.shape)
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = stateScale
                scaleY = stateScale
            }
            .onKeyEvent { event ->
                val isEnterKey = event.key == Key.DirectionCenter || event.key == Key.Enter ||
                    event.key == Key.NumPadEnter
                if (!isEnterKey || !currentEnabled) return@onKeyEvent false
                when (event.type) {
                    KeyEventType.KeyDown -> {
                        if (keyPress == null) {
                            val press = PressInteraction.Press(Offset.Zero)
                            keyPress = press
                            interactionSource.tryEmit(press)
                        }
                        true
                    }

                    KeyEventType.KeyUp -> {
                        // Only a press that started here clicks (not a key held while focus arrived).
                        val press = keyPress ?: return@onKeyEvent false
                        interactionSource.tryEmit(PressInteraction.Release(press))
                        keyPress = null
                        currentOnClick()
                        true
                    }

                    else -> false
                }
            }
            .semantics(mergeDescendants = true) {
                if (role != null) this.role = role
                onClick {
                    if (currentEnabled) currentOnClick()
                    currentEnabled
                }
                if (!enabled) disabled()
            }
            .focusable(interactionSource = interactionSource)
            .pointerInput(interactionSource) {
                detectTapGestures(
                    onPress = { offset ->
                        if (!currentEnabled) return@detectTapGestures
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        if (tryAwaitRelease()) {
                            interactionSource.emit(PressInteraction.Release(press))
                        } else {
                            interactionSource.emit(PressInteraction.Cancel(press))
                        }
                    },
                    onTap = { if (currentEnabled) currentOnClick() },
                )
            }
            .then(borderModifier)
            .background(containerColor, stateShape)
            .clip(stateShape),
        propagateMinConstraints = true,
    ) {
        // Besides the TV LocalContentColor, this stub also sets material3's LocalContentColor,
        // which tv-material3's Surface does not touch. This lets material3 Text and Icon placed
        // inside take the surface's per-state content colour.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            androidx.compose.material3.LocalContentColor provides contentColor,
        ) {
            content()
        }
    }
}
