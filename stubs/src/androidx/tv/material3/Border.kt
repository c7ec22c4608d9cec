// Stand-in for androidx.tv:tv-material3 (not served by the registry): the Border that TV
// surfaces, buttons and chips draw around themselves.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A stroke drawn [inset] outside the component (negative: inside), following [shape]. */
@Immutable
class Border(
    val border: BorderStroke,
    val inset: Dp = 0.dp,
    val shape: Shape = RoundedCornerShapeDefault,
) {
    fun copy(border: BorderStroke? = null, inset: Dp? = null, shape: Shape? = null): Border =
        Border(border ?: this.border, inset ?: this.inset, shape ?: this.shape)

    override fun equals(other: Any?): Boolean =
        other is Border && other.border == border && other.inset == inset && other.shape == shape

    override fun hashCode(): Int = (border.hashCode() * 31 + inset.hashCode()) * 31 + shape.hashCode()

    override fun toString(): String = "Border(border=$border, inset=$inset, shape=$shape)"

    companion object {
        /** No border at all. */
        val None = Border(border = BorderStroke(0.dp, Color.Transparent), inset = 0.dp, shape = RectangleShape)
    }
}

private val RoundedCornerShapeDefault: Shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp)
