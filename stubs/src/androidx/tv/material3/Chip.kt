// Stand-in for androidx.tv:tv-material3 (not served by the registry): AssistChip and
// SuggestionChip with their defaults, built on the stand-in clickable Surface.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes of a clickable chip per state. */
typealias ClickableChipShape = ClickableSurfaceShape

/** Colours of a clickable chip per state. */
typealias ClickableChipColors = ClickableSurfaceColors

/** Scale factors of a clickable chip per state. */
typealias ClickableChipScale = ClickableSurfaceScale

/** Borders of a clickable chip per state. */
typealias ClickableChipBorder = ClickableSurfaceBorder

private val ChipHeight = 36.dp
private val ChipHorizontalPadding = 16.dp
private val ChipIconPadding = 8.dp
private val ChipIconSize = 18.dp

/** The per-state values shared by both chip kinds. */
abstract class ChipDefaultsBase internal constructor() {
    fun shape(
        shape: Shape = RoundedCornerShape(8.dp),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ): ClickableChipShape = ClickableChipShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        pressedContentColor: Color = MaterialTheme.colorScheme.surface,
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
        disabledContentColor: Color = MaterialTheme.colorScheme.border,
    ): ClickableChipColors = ClickableChipColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = 1f,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ): ClickableChipScale = ClickableChipScale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    @ReadOnlyComposable
    @Composable
    fun border(
        border: Border = Border(
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.border),
            shape = RoundedCornerShape(8.dp),
        ),
        focusedBorder: Border = Border.None,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = Border(
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.surfaceVariant),
            shape = RoundedCornerShape(8.dp),
        ),
        focusedDisabledBorder: Border = Border(
            border = BorderStroke(1.1.dp, MaterialTheme.colorScheme.border.copy(alpha = 0.2f)),
            shape = RoundedCornerShape(8.dp),
        ),
    ): ClickableChipBorder = ClickableChipBorder(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)
}

/** Default values of the [AssistChip]. */
object AssistChipDefaults : ChipDefaultsBase()

/** Default values of the [SuggestionChip]. */
object SuggestionChipDefaults : ChipDefaultsBase()

/** A chip with optional leading/trailing icons that suggests an action. */
@Composable
fun AssistChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: ClickableChipShape = AssistChipDefaults.shape(),
    colors: ClickableChipColors = AssistChipDefaults.colors(),
    scale: ClickableChipScale = AssistChipDefaults.scale(),
    border: ClickableChipBorder = AssistChipDefaults.border(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    // Unlike tv-material3's AssistChip and SuggestionChip, neither chip in this stub takes an
    // onLongClick or a glow parameter, so a chip here reports only clicks and never glows.
    ChipImpl(onClick, modifier, enabled, leadingIcon, trailingIcon, shape, colors, scale, border, interactionSource, content)
}

/** A plain chip that offers a suggestion. */
@Composable
fun SuggestionChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ClickableChipShape = SuggestionChipDefaults.shape(),
    colors: ClickableChipColors = SuggestionChipDefaults.colors(),
    scale: ClickableChipScale = SuggestionChipDefaults.scale(),
    border: ClickableChipBorder = SuggestionChipDefaults.border(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    ChipImpl(onClick, modifier, enabled, null, null, shape, colors, scale, border, interactionSource, content)
}

@Composable
private fun ChipImpl(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    shape: ClickableChipShape,
    colors: ClickableChipColors,
    scale: ClickableChipScale,
    border: ClickableChipBorder,
    interactionSource: MutableInteractionSource,
    content: @Composable RowScope.() -> Unit,
) {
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
    ) {
        ProvideTextStyle(value = MaterialTheme.typography.labelLarge) {
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = ChipHeight)
                    .padding(
                        start = if (leadingIcon != null) ChipIconPadding else ChipHorizontalPadding,
                        end = if (trailingIcon != null) ChipIconPadding else ChipHorizontalPadding,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingIcon != null) {
                    Box(Modifier.defaultMinSize(ChipIconSize, ChipIconSize), contentAlignment = Alignment.Center) {
                        leadingIcon()
                    }
                    Spacer(Modifier.width(ChipIconPadding))
                }
                content()
                if (trailingIcon != null) {
                    Spacer(Modifier.width(ChipIconPadding))
                    Box(Modifier.defaultMinSize(ChipIconSize, ChipIconSize), contentAlignment = Alignment.Center) {
                        trailingIcon()
                    }
                }
            }
        }
    }
}
