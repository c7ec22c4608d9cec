/*
 * Static helpers over a Compose Path. applyMatrix has an empty body, so it and applyMatrixFrom
 * leave the path untouched. The arc and close helpers forward to Path members, and the *From,
 * append and closeCurrent variants only delegate to their siblings. addPathWithDefaultOffset
 * resolves a defaulted offset from a bitmask before adding the path.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.DegreesKt;
import androidx.compose.ui.graphics.Path;

import org.jetbrains.annotations.NotNull;

public final class PathOps {
    public static void applyMatrix(Path path, @NotNull float[] matrix) {
    }

    public static void applyMatrixFrom(Path path, float[] matrix) {
        applyMatrix(path, matrix);
    }

    static {
        Path.Companion companion = Path.Companion;
    }

    public static void addArc(Path path, @NotNull Rect rect, float startAngle, float sweepAngle, boolean useCenter) {
        // Both angles go through DegreesKt.a before reaching the path, while the rect and
        // useCenter flag pass as given.
        path.u(rect, DegreesKt.a(startAngle), DegreesKt.a(sweepAngle), useCenter);
    }

    public static void closePath(Path path) {
        path.a();
    }

    public static void appendArc(Path path, Rect rect, float startAngle, float sweepAngle, boolean useCenter) {
        addArc(path, rect, startAngle, sweepAngle, useCenter);
    }

    public static void closeCurrentPath(Path path) {
        closePath(path);
    }

    public static void addPathWithDefaultOffset(Path target, Path path, long offset, int defaultMask, Object superCall) {
        // A non-null superCall is rejected outright with UnsupportedOperationException, before the
        // mask is looked at.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPath-Uv8p0NA");
        }
        // Bit 1 of the mask marks the offset as omitted, so the zero offset is used
        if ((defaultMask & 2) != 0) {
            offset = Offset.b.e();
        }
        // The offset is used as passed in when mask bit 1 is clear; for example, a mask of 0 keeps
        // the caller's offset, and a mask of 2 replaces it.
        target.w(path, offset);
    }
}
